package com.lanviren.taxi.android.presentation.pix

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.format.ValueFormatter
import app.order.flow.OrderScreen
import app.payflow.ExternalPaymentScreen
import app.screens.AccessorFunction
import app.screens.CountdownTimer
import app.time.Clock
import app.ui.listener.ActionConsumer
import app.widget.TickView

import base.BaseActivity

import com.lanviren.taxi.android.R

import model.Money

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
        val screen = hostedScreen as? OrderScreen<*> ?: return
        (AccessorFunction(7).apply(this) as TextView).setText(R.string.payment_code_title)
        (AccessorFunction(10).apply(this) as TextView).text = (screen as? ExternalPaymentScreen)?.externalId
        // The message, and the code's amount and time left as the screen was given them (AccessorFunction 8, 11, 12).
        (AccessorFunction(8).apply(this) as TextView).setText(R.string.payment_code_message)
        (screen as? ExternalPaymentScreen)?.let {
            showTerms(AccessorFunction(11).apply(this) as TextView, AccessorFunction(12).apply(this) as TextView, it.amount, it.deadline)
        }
        screen.start()
    }

    companion object {
        /**
         * Shows a code's amount and, while it has a deadline (device time, ms), the time left: a CountdownTimer to the deadline,
         * ticking each second on the timer's view, shows it there (ActionConsumer 15).
         */
        @JvmStatic
        fun showTerms(amountView: TextView, timerView: TextView, amount: Money?, deadline: Long) {
            amountView.text = amount?.let { amountView.context.getString(R.string.payment_code_amount, ValueFormatter.format(it)) }
            if (deadline <= 0L) return
            val clock = Clock { System.currentTimeMillis() }
            val ticks = object : TickView {
                override fun postDelayed(action: Runnable, delayMillis: Long) = timerView.postDelayed(action, delayMillis)
                override fun removeCallbacks(action: Runnable) = timerView.removeCallbacks(action)
            }
            // a deadline already passed counts down from zero, as TimerAction clamps it
            CountdownTimer(ticks, clock, ActionConsumer(timerView, 15), maxOf(0L, deadline - clock.now()))
        }
    }
}
