package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.ScreenActivity

import screen.ScreenSetup

import ui.passenger.ConfirmOrderScreenBase

/**
 * Screen where the passenger confirms the pickup of a new order; the booking flow opens it from
 * its confirm-pickup step. It shows the pickup address and the confirm button.
 */
class PassengerConfirmOrderActivity : ScreenActivity(), ConfirmOrderScreenBase {
    @JvmField val addressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.confirm_order_address)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.confirm_order_button)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_confirm_order)
    }
}
