package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import fares.FaresScreenBase

import uiutils.ActivityUtils

/** The price options of a trip: the list of fares, the summary of the chosen one, its options, and the confirm and cancel buttons. */
open class PassengerFaresActivity : BaseActivity(), FaresScreenBase {
    @JvmField val fareList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_list)!! }
    @JvmField val fareSummary: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_summary)!! }
    @JvmField val optionsView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_options)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_confirm)!! }
    @JvmField val cancelButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_cancel)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_fares)
    }
}
