package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.screens.AccessorFunction
import app.session.AuthCompletionAction
import app.session.CompletableSupplier
import app.userinfo.UserInfoState

import base.BaseActivity

import com.lanviren.taxi.android.R

import io.reactivex.rxjava3.core.Completable

import uiutils.ActivityUtils

/** The user's profile form: name, surname, city, e-mail and phone, with save, delete and log-out. */
open class UserInfoActivity : BaseActivity() {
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
        ActivityUtils.setLayoutFull(this, R.layout.activity_user_info)
        // The user info screen the profile opened this for: the passenger's profile id as the server gave it; log out ends the session as the launch dialog does (the passenger goes to sign-in).
        val screen = hostedScreen ?: return
        val session = screen.getHost().growthSession
        (AccessorFunction(27).apply(this) as TextView).text = session.clock.profileId?.toString()
        (AccessorFunction(25).apply(this) as View).setOnClickListener {
            screen.disposables.add(Completable.defer { CompletableSupplier(session, 1).get() as Completable }
                .doOnComplete(AuthCompletionAction(session, 13)).doOnComplete(AuthCompletionAction(session, 10)).subscribe())
        }
        screen.start()
    }
}
