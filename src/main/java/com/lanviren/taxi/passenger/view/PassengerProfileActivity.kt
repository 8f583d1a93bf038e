/*
 * Shows the passenger profile layout; its single dependency comes from LazyDependencyFactory with
 * argument 9, created without locking on first read.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import app.datastore.LazyDependencyFactory
import base.SimpleActivity
import profile.ProfileScreen
import screen.ScreenSetup

class PassengerProfileActivity : SimpleActivity(), ProfileScreen {

    private val lazyValue9 by lazy(LazyThreadSafetyMode.NONE, LazyDependencyFactory(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_profile)
    }
}
