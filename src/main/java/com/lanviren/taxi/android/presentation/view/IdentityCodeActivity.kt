package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.model.CodeCheckResult
import app.model.ContactType
import app.payment.VerificationPresenter
import app.screens.AccessorFunction
import app.signup.ChangeEmailStep
import app.signup.ChangeNumberStep
import app.signup.ScreenController
import app.ui.MessageData
import app.ui.MessageEventType
import app.verification.CodeStepPresenter

import authpresenter.AuthPresenter

import base.BaseActivity

import com.lanviren.taxi.android.R

import io.reactivex.rxjava3.core.Observable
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
        // titled as sign-in's code screen; its message (the step's SET_MESSAGE) names the new number or address the code went to
        (AccessorFunction(1).apply(this) as TextView).setText(R.string.code_title)
        val codeStep = step as CodeStepPresenter
        codeStep.contact.value = change.pendingChange?.value
        // the check's progress and a refused code show here
        changeCommands = Observable.merge(change.commandStream, codeStep.commands()).subscribe { command ->
            if (command[0] == VerificationPresenter.Command.SHOW_LOADING) {
                (AccessorFunction(3).apply(this) as View).visibility = if (command[1] == true) View.VISIBLE else View.GONE
            } else if (command[0] == VerificationPresenter.Command.SHOW_CODE_RESULT) {
                (AccessorFunction(4).apply(this) as TextView).setText(
                    if ((command[1] as CodeCheckResult).code == 1) R.string.code_refused else R.string.code_not_checked)
            } else if (command[0] == MessageEventType.SET_MESSAGE) {
                (AccessorFunction(4).apply(this) as TextView).text = getString(if (codeStep.getChannel() == ContactType.EMAIL)
                    R.string.code_sent_by_email_to else R.string.code_sent_to, (command[1] as MessageData).contact)
            }
        }
        codeStep.showDefaultMessage()
    }

    private var changeCommands: Disposable? = null

    override fun onDestroy() {
        changeCommands?.dispose()
        super.onDestroy()
    }
}
