package com.lanviren.taxi.android.presentation.pix

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.payflow.ExternalPaymentScreen
import app.screens.AccessorFunction

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Shows a payment code with its amount and the time left to pay it. */
open class PaymentWithCodeActivity : BaseActivity() {
    @JvmField val titleView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_title)!! }
    @JvmField val messageView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_message)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_confirm)!! }
    @JvmField val codeView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_code)!! }
    @JvmField val amountView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_amount)!! }
    @JvmField val timerView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_timer)!! }
    @JvmField val cancelButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.payment_code_cancel)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayoutFull(this, R.layout.activity_payment_with_code)
        // A top-up paid outside the app (Pix or Fawry: the router opened this for it): the code the server gave
        // to pay it with, as the page's readers (AccessorFunction 7, 10) find its views.
        val screen = hostedScreen as? app.order.flow.OrderScreen<*> ?: return
        (AccessorFunction(7).apply(this) as TextView).setText(R.string.payment_code_title)
        (AccessorFunction(10).apply(this) as TextView).text = (screen as? ExternalPaymentScreen)?.externalId
        screen.start()
    }
}
