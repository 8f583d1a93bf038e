package com.lanviren.taxi.android.presentation.credit_card.card3DS

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.payment.flow.ThreeDsView
import app.ui.panel.Panel
import dialog.DialogAction
import widgets.DialogHost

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

class Card3DSecureActivity : BaseActivity(), ThreeDsContract, ControllerView, DialogHost.PanelView {

    private val webViewLazy by lazy(WebViewInitializer(this, 0))

    private val webViewClient = Card3DSWebViewClient(this, 1)

    var resultCallback: Function<Any?, Any?>? = null
    /** The page's screen model: its close (the back key) and its dialogs. */
    private var page: ThreeDsView? = null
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
        page = (screen.presenter as ThreeDsPresenter).view as ThreeDsView
        page!!.dialogHost.bind(this)
        resultCallback = Function { screen.complete(it) }
        screen.start()
    }

    /** Back asks to leave the check, as the page's close does. */
    @Deprecated("as the other screens handle back")
    override fun onBackPressed() {
        page?.toolbar?.click() ?: super.onBackPressed()
    }

    /** The page's dialog as plain views over the page: its title, message and buttons; a tapped button goes to the host. */
    override fun showPanel(panel: Panel?, host: DialogHost) {
        val shown = findViewById<LinearLayout>(R.id.card_3ds_dialog)!!
        shown.removeAllViews()
        shown.visibility = if (panel == null) View.GONE else View.VISIBLE
        if (panel == null) return
        listOfNotNull(panel.title, panel.message).forEach { shown.addView(TextView(this).apply { text = it }) }
        panel.buttons.forEach { button ->
            shown.addView(Button(this).apply {
                text = (button as DialogAction).label.text
                setOnClickListener { host.choose(button) }
            })
        }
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
