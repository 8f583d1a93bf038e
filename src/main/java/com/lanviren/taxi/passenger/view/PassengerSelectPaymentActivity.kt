package com.lanviren.taxi.passenger.view

import android.os.Bundle
import base.ViewRegisteringActivity
import screen.ScreenSetup
import screens.SelectPaymentProvider
import selectpayment.PaymentSelectionScreen

class PassengerSelectPaymentActivity : ViewRegisteringActivity(), PaymentSelectionScreen {

    @JvmField val primaryButton: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 0))
    @JvmField val secondaryButton: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 1))
    @JvmField val paymentList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setRegisteringContent(this, R.layout.passenger_select_payment)
        // The cash and card items are registered by id after the layout is set, one per payment
        // option.
        registerView(R.id.select_payment_item_cash)
        registerView(R.id.select_payment_item_card)
    }
}
