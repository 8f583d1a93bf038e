/*
 * Shows the trip total layout through ScreenSetup.setScreenContent; thirteen lazy
 * TripTotalProvider delegates, indexed 0 to 12, are each given the activity and built on first
 * read.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import base.ScreenActivity
import screen.ScreenSetup
import screens.TripTotalProvider
import triptotal.TripTotalHost

class PassengerTripTotalActivity : ScreenActivity(), TripTotalHost {

    /**
     * Default mode is synchronized, so concurrent first reads still invoke the provider only once
     * per delegate.
     */
    private val lazyValue11 by lazy(TripTotalProvider(this, 11))
    private val lazyValue12 by lazy(TripTotalProvider(this, 12))
    private val lazyValue3 by lazy(TripTotalProvider(this, 3))
    private val lazyValue1 by lazy(TripTotalProvider(this, 1))
    private val lazyValue9 by lazy(TripTotalProvider(this, 9))
    private val lazyValue2 by lazy(TripTotalProvider(this, 2))
    private val lazyValue10 by lazy(TripTotalProvider(this, 10))
    private val lazyValue6 by lazy(TripTotalProvider(this, 6))
    private val lazyValue8 by lazy(TripTotalProvider(this, 8))
    private val lazyValue7 by lazy(TripTotalProvider(this, 7))
    private val lazyValue5 by lazy(TripTotalProvider(this, 5))
    private val lazyValue4 by lazy(TripTotalProvider(this, 4))
    private val lazyValue0 by lazy(TripTotalProvider(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate has no isFinishing check, so the layout is set even if finish() was already
        // called.
        ScreenSetup.setScreenContent(this, R.layout.passenger_trip_total)
    }
}
