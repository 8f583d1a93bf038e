package com.lanviren.taxi.android.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import app.event.ConfirmEvent
import app.event.ProfileEditEvent
import app.payment.ResourceHolder
import app.model.AuthenticationCodeDeliveryChannel
import app.messages.ChangeContactRequest
import app.model.CodeRequestStatus
import app.model.ContactType
import app.model.PendingChange
import app.model.ProfileResult
import app.payment.VerificationPresenter
import app.places.PhoneCode
import app.places.RegionHolder
import app.protocol.SessionData
import app.rx.MainSchedulers
import app.registration.RegistrationForm
import app.registration.RegistrationView
import app.route.RouteEvent
import app.screens.AccessorFunction
import app.screens.EventFactory
import app.session.AuthCompletionAction
import app.session.CompletableSupplier
import app.signup.DeferredCreator
import app.signup.PhoneVerificationStep
import app.signup.VerificationRequest
import app.strings.LocalizedStrings
import app.userinfo.UserInfoState
import app.verification.VerificationFlow
import app.views.PhoneViewEvent

import ride.TripRoute

import com.lanviren.taxi.android.R
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity

import io.reactivex.rxjava3.core.Completable

import java.util.function.BiConsumer

import locator.Components
import locator.ServiceLocator

import model.VerificationChannel

import transition.TransitionType

import uiutils.ActivityUtils

import view.ControllerView

/**
 * The user's profile form: name, surname, city, e-mail and phone, with save, delete and log-out; or a new passenger's registration
 * form.
 */
open class UserInfoActivity : TripRoute(), RegistrationView, ControllerView {
    @JvmField val titleView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_title)!! }
    @JvmField val avatarView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_avatar)!! }
    @JvmField val nameInput: Lazy<UserInfoState> = lazy(LazyThreadSafetyMode.NONE) {
        UserInfoState(findViewById(R.id.user_info_name_label), findViewById(R.id.user_info_name), findViewById(R.id.user_info_name_error))
    }
    @JvmField val surnameInput: Lazy<UserInfoState> = lazy(LazyThreadSafetyMode.NONE) {
        UserInfoState(findViewById(R.id.user_info_surname_label), findViewById(R.id.user_info_surname), findViewById(R.id.user_info_surname_error))
    }
    @JvmField val cityField: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_city)!! }
    @JvmField val emailField: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_email)!! }
    @JvmField val phoneField: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_phone)!! }
    @JvmField val selectorView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_selector)!! }
    @JvmField val saveButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_save)!! }
    @JvmField val deleteButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_delete)!! }
    @JvmField val logoutButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.user_info_logout)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the launch's user info screen (its flags off), for a passenger the server has just registered: the registration form
        (hostedScreen as? ResourceHolder)?.takeIf { !it.firstFlag }?.let { return RegistrationForm.show(this, it) }
        ActivityUtils.setLayoutFull(this, R.layout.activity_user_info)
        // the name's label and Save in the device's language (the app's texts)
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        (AccessorFunction(15).apply(this) as TextView).text = texts.getName()
        (AccessorFunction(29).apply(this) as TextView).text = texts.getSaveLabel()
        // The user info screen the profile opened this for, under its title; log out ends the session as the launch dialog does
        // (the passenger goes to sign-in).
        val screen = hostedScreen ?: return
        val session = screen.getHost().growthSession
        (AccessorFunction(27).apply(this) as TextView).setText(R.string.profile_title)
        // the passenger's name, e-mail and phone as the server keeps them (the sign-in answer's session data)
        val profile = session.clock.sessionData
        (AccessorFunction(16).apply(this) as TextView).text = profile?.name
        (AccessorFunction(18).apply(this) as TextView).text = profile?.email
        (AccessorFunction(19).apply(this) as TextView).text = profile?.phone
        (AccessorFunction(25).apply(this) as View).setOnClickListener {
            screen.disposables.add(Completable.defer { CompletableSupplier(session, 1).get() as Completable }
                .doOnComplete(AuthCompletionAction(session, 13)).doOnComplete(AuthCompletionAction(session, 10)).subscribe())
        }
        // delete account opens the profile deletion screen
        (AccessorFunction(24).apply(this) as View).setOnClickListener { startActivity(Intent(this, ProfileDeletionActivity::class.java)) }
        // save with a new phone number, else a new e-mail address, asks the server for a code to it through the screen's code
        // request (PhoneVerificationStep 0: one at a time, Save disabled while it runs); its answer (ActionConsumer 2) opens the
        // change's code step (DeferredCreator kind 0)
        val profileScreen = screen as ResourceHolder
        val save = AccessorFunction(29).apply(this) as View
        // busy, Save is disabled; the screen's phone code (SET_PHONE_CODE) is the one picked on the country picker; a save the server
        // refused or the link failed (ResultConsumer 2) says so with the app's texts, and Save stays for another try
        screen.disposables.add(screen.commands().observeOn(MainSchedulers.mainThread).subscribe {
            if (it[0] == PhoneViewEvent.SHOW_PROGRESS) save.isEnabled = it[1] != true
            if (it[0] == PhoneViewEvent.SET_PHONE_CODE) showPhoneCode(it[1] as PhoneCode)
            if (it[0] == PhoneViewEvent.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR) android.app.AlertDialog.Builder(this).setTitle(texts.errorTitle)
                .setMessage(texts.somethingWentWrongMessage()).setPositiveButton(texts.ok(), null).show()
        })
        profileScreen.resultHandler = BiConsumer<Any, Any> { result, channel ->
            screen.getHost().handler().post { codeRequested(profileScreen, result as ProfileResult, channel as VerificationChannel) }
        }
        save.setOnClickListener {
            val kept = session.clock.sessionData
            val phone = (AccessorFunction(19).apply(this) as TextView).text.toString()
            val email = (AccessorFunction(18).apply(this) as TextView).text.toString()
            if (phone.isNotBlank() && phone != kept?.phone) {
                requestChange(profileScreen, VerificationRequest(phone, ContactType.PHONE))
            } else if (email.isNotBlank() && email != kept?.email) {
                requestChange(profileScreen, VerificationRequest(email, ContactType.EMAIL))
            } else {
                // else the name typed goes to the screen, whose Save sends it (ProfileEditEvent NAME_CHANGED, then EventFactory 5)
                val name = (AccessorFunction(16).apply(this) as TextView).text.toString()
                profileScreen.onEvent(ConfirmEvent(ProfileEditEvent.NAME_CHANGED, name))
                profileScreen.onEvent(EventFactory(5).get() as RouteEvent)
            }
        }
        screen.start()
    }

    /** The country picker lists the regions (country and dialling code, as sign-in's picker does), the code given picked. */
    private fun showPhoneCode(code: PhoneCode) {
        val codes = (RegionHolder(this).allRegions.value as List<*>).map { it as PhoneCode }.sortedBy { it.getDisplayCountry() }
        val picker = AccessorFunction(23).apply(this) as Spinner
        val names = codes.map { it.getDisplayCountry() + " " + it.label() }
        picker.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        picker.setSelection(codes.indexOfFirst { it.regionCode == code.regionCode })
    }

    /** Asks the server for a code to the contact typed (the screen's code request: PhoneVerificationStep 0). */
    private fun requestChange(screen: ResourceHolder, request: VerificationRequest) {
        if (screen.pendingRequest?.isDisposed == false) return
        screen.verificationRequest = request
        PhoneVerificationStep(screen, null, 0).requestCode(null)
    }

    /** The code sent opens the change's code step (IdentityCodeActivity shows it), a contact the server refuses shows the refusal on its field. */
    private fun codeRequested(screen: ResourceHolder, result: ProfileResult, channel: VerificationChannel) {
        val request = screen.verificationRequest
        if (result.status == CodeRequestStatus.SMS_SENT) {
            changeContact(screen, result, channel, request.channel, request.phone)
        } else if (result.status.isError()) {
            val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
            val field = AccessorFunction(if (request.channel == ContactType.PHONE) 19 else 18).apply(this) as TextView
            field.error = if (request.channel == ContactType.PHONE) texts.numberInvalid() else texts.emailInvalid()
        }
    }

    private fun changeContact(screen: ResourceHolder, result: ProfileResult, channel: VerificationChannel, type: ContactType,
            value: String) {
        val flow = VerificationFlow(channel, null, null)
        flow.contactType = type
        val change = object : VerificationPresenter(screen, screen, flow, TransitionType.RIGHT_TO_LEFT, TransitionType.LEFT_TO_RIGHT) {
            // the code accepted, the change goes to the server (ChangeContactRequest, the app's own), which answers with the profile
            // it keeps: the session keeps it, user info shows it and the code step ends
            override fun submitChange(target: ContactType, value: String) {
                val session = screen.getHost().growthSession
                val request = ChangeContactRequest()
                request.installation = session.installationId?.toString()
                request.email = target == ContactType.EMAIL
                request.value = value
                setLoading(true)
                disposables.add(session.request(request).observeOn(MainSchedulers.mainThread).doFinally { setLoading(false) }
                    .subscribe({ answer ->
                        val profile = answer as SessionData
                        session.clock.sessionData = profile
                        (AccessorFunction(18).apply(this@UserInfoActivity) as TextView).text = profile.email
                        (AccessorFunction(19).apply(this@UserInfoActivity) as TextView).text = profile.phone
                        currentStep.finish()
                    }, { error ->
                        eventTracker.error("Contact change failed.", error)
                        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
                        android.app.AlertDialog.Builder(this@UserInfoActivity).setTitle(texts.errorTitle)
                            .setMessage(texts.somethingWentWrongMessage()).setPositiveButton(texts.ok(), null).show()
                    }))
            }
            override fun restart() {}
        }
        // the contact the code went to waits for its code's check
        change.pendingChange = PendingChange(type, value)
        change.hasPendingChange = true
        val host = screen.getHost()
        screen.disposables.add(host.controllerCache.getOrCreate(change, DeferredCreator(change, result,
            if (type == ContactType.PHONE) AuthenticationCodeDeliveryChannel.SMS else AuthenticationCodeDeliveryChannel.EMAIL, 0)) { id ->
            host.activityRouter.open(IdentityCodeActivity::class.java, id as Int, TransitionType.RIGHT_TO_LEFT)
        }.subscribe())
    }
}
