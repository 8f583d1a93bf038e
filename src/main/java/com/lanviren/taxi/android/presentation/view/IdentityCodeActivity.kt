package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View

import app.signup.ScreenController

import authpresenter.AuthPresenter

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Asks for the identity code sent to the user, with a message and a progress while it is checked. */
open class IdentityCodeActivity : BaseActivity() {
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.identity_code_confirm)!! }
    @JvmField val titleView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.identity_code_title)!! }
    @JvmField val codeInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.identity_code_input)!! }
    @JvmField val progressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.identity_code_progress)!! }
    @JvmField val messageView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.identity_code_message)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayoutFull(this, R.layout.activity_identity_code)
        // the sign-in presenter that opened this screen checks the code (a contact change's code step has none)
        ((screenController.value as ScreenController<*>).callback as? AuthPresenter)?.attachCodeScreen(this)
    }
}
