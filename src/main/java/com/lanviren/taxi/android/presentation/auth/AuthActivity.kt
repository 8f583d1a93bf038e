/*
 * Sets up the sign-in screen: `onCreate` loads a full-screen layout with the keyboard hidden, pads
 * the root for the bottom inset and attaches the presenter. Views and helpers come from
 * `LazyFactory` wrappers around `AuthInitializer` kinds. Each resume refreshes the `RegionPicker`
 * held by `sessionLazy`. On the first resume only, it logs an analytics event and asks Google
 * Identity for a phone number hint intent, which success hands to a `RequestCallback` wrapper and
 * failure to `InAppMessagingDispatcher`.
 */
package com.lanviren.taxi.android.presentation.auth

import app.diagnostics.TrackerProvider

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts

import authinit.AuthInitializer
import authinit.EmptyInitializer

import authpresenter.AuthPresenter

import authview.AuthView

import base.PassengerRideScreenBase
import base.RequestCallback

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.lanviren.taxi.android.R

import di.AppComponentHolder

import insets.InsetsHelper

import lazies.LazyFactory

import listeners.OnSuccessWrapper

import app.inappmessaging.InAppMessagingDispatcher

import db.RegionPicker

import results.ResultHandler

import uiutils.ActivityUtils
import uiutils.ListUtils

class AuthActivity : PassengerRideScreenBase(), AuthView {

    /**
     * A plain instance field, not saved in the state bundle, so a recreated activity asks for the
     * hint again.
     */
    private var phoneRequested = false

    @JvmField val headerLazy = LazyFactory.create(AuthInitializer(this, 7))
    private val buttonLazy by LazyFactory.create(AuthInitializer(this, 5))
    @JvmField val sessionLazy = LazyFactory.create(AuthInitializer(this, 6))
    @JvmField val contentLazy = LazyFactory.create(AuthInitializer(this, 8))
    @JvmField val loaderLazy = LazyFactory.create(AuthInitializer(this, 4))
    @JvmField val formLazy = LazyFactory.create(AuthInitializer(this, 0))
    @JvmField val viewLazy = LazyFactory.create(AuthInitializer(this, 1))
    @JvmField val listLazy = LazyFactory.create(AuthInitializer(this, 10))
    @JvmField val cardLazy = LazyFactory.create(AuthInitializer(this, 9))
    @JvmField val footerLazy = LazyFactory.create(AuthInitializer(this, 3))
    @JvmField val emptyLazy = LazyFactory.create(EmptyInitializer.instance)

    private val presenterLazy by LazyFactory.create(AuthInitializer(this, 2))

    /**
     * The presenter object is only built on first read, which `onCreate` triggers through
     * `onAttach`.
     */
    override val presenter: AuthPresenter get() = presenterLazy as AuthPresenter

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires; results go to `ResultHandler` kind 3.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultHandler(this, 3))

    public override fun onResume() {
        super.onResume()
        (sessionLazy.value as RegionPicker).refresh()

        // Ask for the device phone number hint only once per activity instance.
        if (!phoneRequested) {
            // Set before the request goes out, so a resume while it is still pending does not send
            // a second one.
            phoneRequested = true
            val logger = AppComponentHolder.component.analyticsEventsLogger.get() as TrackerProvider
            ListUtils.track(logger, "DEV_PhoneNumberRequested")
            val hintRequest = GetPhoneNumberHintIntentRequest.builder().build()
            // An asynchronous task; its listeners run later, after `onResume` has returned.
            Identity.getSignInClient(this).getPhoneNumberHintIntent(hintRequest)
                .addOnSuccessListener(OnSuccessWrapper(RequestCallback(this, 1), 2))
                .addOnFailureListener(InAppMessagingDispatcher(this, 19))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayoutFull(this, R.layout.activity_auth)
        // Keeps the soft keyboard closed when the screen first appears, even if a field takes
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val root = findViewById<View>(R.id.auth_root)
        InsetsHelper.applyBottomInset(root, R.dimen.unit_16)
        // Runs after the layout is set, so views the presenter reads already exist.
        presenter.onAttach()
    }

    companion object {
        const val defaultCode = 0
    }
}
