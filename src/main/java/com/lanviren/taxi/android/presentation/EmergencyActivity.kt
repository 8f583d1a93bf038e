package com.lanviren.taxi.android.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.core.UiEvent
import app.payment.mapping.SwitchFunction
import base.BaseActivity
import app.topup.TopUpMessageScreen

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/**
 * The emergency screen: the trip's payment cards, an explanation text, the emergency number and the payment sheet. Opened
 * for the SOS number choice, its two cards (SwitchFunction 3 and 7) show the two numbers; a tapped one is dialled.
 */
class EmergencyActivity : BaseActivity() {
    val paymentCard: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_payment_card)!! }
    val textWidget: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_text)!! }
    val fenvibexSheet: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_payment_sheet)!! }
    val numberWidget: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_number)!! }
    val secondaryPaymentCard: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_secondary_payment_card)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_emergency)
        val screen = hostedScreen as? TopUpMessageScreen ?: return
        screen.start()
        val numbers = screen.viewCommands[TopUpMessageScreen.SosChoiceCommand.SHOW_NUMBERS] as List<*>
        listOf(SwitchFunction(3), SwitchFunction(7)).forEachIndexed { index, reader ->
            (reader.apply(this) as TextView).apply {
                text = numbers[index] as String
                setOnClickListener { screen.deliver(object : UiEvent(null, numbers[index]) {}) }
            }
        }
    }
}
