package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.model.CodeCheckResult
import app.payment.VerificationPresenter
import app.screens.AccessorFunction
import app.signup.ChangeEmailStep
import app.signup.ChangeNumberStep
import app.signup.ScreenController

import authpresenter.AuthPresenter

import base.BaseActivity

import com.lanviren.taxi.android.R

import io.reactivex.rxjava3.disposables.Disposable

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
        // the sign-in presenter that opened this screen checks the code; a contact change's code step has its change check it
        ((screenController.value as ScreenController<*>).callback as? AuthPresenter)?.attachCodeScreen(this)
        val step = screenController.value
        val change = (step as? ChangeNumberStep)?.presenter ?: (step as? ChangeEmailStep)?.presenter ?: return
        (AccessorFunction(0).apply(this) as View).setOnClickListener {
            change.checkCode((AccessorFunction(2).apply(this) as TextView).text.toString())
        }
        // the check's progress and a refused code show here
        changeCommands = change.commandStream.subscribe { command ->
            if (command[0] == VerificationPresenter.Command.SHOW_LOADING) {
                (AccessorFunction(3).apply(this) as View).visibility = if (command[1] == true) View.VISIBLE else View.GONE
            } else if (command[0] == VerificationPresenter.Command.SHOW_CODE_RESULT) {
                (AccessorFunction(4).apply(this) as TextView).setText(
                    if ((command[1] as CodeCheckResult).code == 1) R.string.code_refused else R.string.code_not_checked)
            }
        }
    }

    private var changeCommands: Disposable? = null

    override fun onDestroy() {
        changeCommands?.dispose()
        super.onDestroy()
    }
}
