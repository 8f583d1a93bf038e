package com.lanviren.taxi.passenger.view

import android.os.Bundle
import base.SimpleActivity
import screen.ScreenSetup
import screens.SelectAddressProvider
import selectaddress.SelectAddressScreen

class PassengerSelectAddressActivity : SimpleActivity(), SelectAddressScreen {
    @JvmField val addressSelection: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectAddressProvider(this, 0))
    private val lazyValue1 by lazy(LazyThreadSafetyMode.NONE, SelectAddressProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout stays unset when super.onCreate has already begun finishing the activity.
        if (isFinishing) return
        ScreenSetup.setSimpleContent(this, R.layout.passenger_select_address)
    }
}
