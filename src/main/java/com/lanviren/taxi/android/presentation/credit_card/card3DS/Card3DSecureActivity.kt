package com.lanviren.taxi.android.presentation.credit_card.card3DS

import android.os.Bundle
import android.webkit.WebView

import base.BaseActivity
import base.LoadingDialog

import com.lanviren.taxi.android.R

import java.util.function.Function

import app.payment.flow.ThreeDsContract
import app.payment.flow.ThreeDsPresenter
import app.signup.ActionScreen

import threedsinit.CallbackBridge
import threedsinit.WebViewInitializer

import uiutils.ActivityUtils

import view.ControllerView

import webclients.Card3DSWebViewClient

class Card3DSecureActivity : BaseActivity(), ThreeDsContract, ControllerView {

    private val webViewLazy by lazy(WebViewInitializer(this, 0))

    private val webViewClient = Card3DSWebViewClient(this, 1)

    var resultCallback: Function<Any?, Any?>? = null
    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_card_3ds)

        with(webViewLazy as WebView) {
            webViewClient = this@Card3DSecureActivity.webViewClient
            settings.javaScriptEnabled = true
            // JavaScript must be enabled for the page to reach the bridge, which page scripts see
            // as the global object callback_3ds.
            addJavascriptInterface(CallbackBridge(this@Card3DSecureActivity), "callback_3ds")
        }
        // The page the router opened this for (a card top-up's 3-D Secure check): shown here, its result goes back to it.
        val screen = hostedScreen as? ActionScreen ?: return
        (screen.presenter as ThreeDsPresenter).bindView(this)
        resultCallback = Function { screen.complete(it) }
        screen.start()
    }

    /**
     * Reuses one non-cancelable loading dialog across calls; passing false, or calling while the
     * activity is finishing, only dismisses it.
     */
    fun showProgress(isVisible: Boolean) {
        if (isVisible && !isFinishing) {
            if (progressDialog == null) progressDialog = LoadingDialog(this).apply {
                setMessage(context.getString(R.string.process_loading))
                setMessage(getString(R.string.process_loading))
            }
            // Never null here, because the line above assigns it when absent.
            val dialog = progressDialog!!
            dialog.setCancelable(false)
            dialog.owner = this
            // Only shown when no other dialog is currently shown by the activity.
            val shown = currentDialog
            if (shown == null) {
                if (shown != null) {
                    dialog.dismiss()
                    throw RuntimeException("Dialog was not shown.")
                }
                currentDialog = dialog
                dialog.show()
            }
        } else progressDialog?.dismiss()
    }
}
