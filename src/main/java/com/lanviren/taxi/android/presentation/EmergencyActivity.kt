package com.lanviren.taxi.android.presentation

import android.os.Bundle
import android.view.View

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** The emergency screen: the trip's payment cards, an explanation text, the emergency number and the payment sheet. */
class EmergencyActivity : BaseActivity() {
    val paymentCard: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_payment_card)!! }
    val textWidget: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_text)!! }
    val fenvibexSheet: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_payment_sheet)!! }
    val numberWidget: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_number)!! }
    val secondaryPaymentCard: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.emergency_secondary_payment_card)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_emergency)
    }
}
