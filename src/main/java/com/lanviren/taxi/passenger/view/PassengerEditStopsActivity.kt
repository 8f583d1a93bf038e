package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import stops.EditStopsScreenBase

import uiutils.ActivityUtils

/** Edits a trip's pickup and drop-off, with a progress view and the done button. */
open class PassengerEditStopsActivity : BaseActivity(), EditStopsScreenBase {
    @JvmField val pickupInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_pickup)!! }
    @JvmField val dropoffInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_dropoff)!! }
    @JvmField val progressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_progress)!! }
    @JvmField val doneButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_done)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_edit_stops)
    }
}
