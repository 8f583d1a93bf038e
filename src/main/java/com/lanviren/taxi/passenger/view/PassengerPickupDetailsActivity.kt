/*
 * Shows the passenger pickup details layout through ScreenSetup.setSimpleContent; its three
 * dependencies come from PickupDetailsProvider with integer arguments 0 to 2.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import base.SimpleActivity
import pickupdetails.PassengerPickupDetailsHost
import screen.ScreenSetup
import screens.PickupDetailsProvider

class PassengerPickupDetailsActivity : SimpleActivity(), PassengerPickupDetailsHost {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these values must be read from one thread only,
     * such as the main thread.
     */
    private val lazyValue1 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 1))
    private val lazyValue0 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 0))
    private val lazyValue2 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_pickup_details)
    }
}
