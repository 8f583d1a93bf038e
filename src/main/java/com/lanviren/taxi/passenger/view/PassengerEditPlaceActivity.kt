package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import editplace.EditPlaceScreenBase

import uiutils.ActivityUtils

/** Edits a place: its address with suggestions, the favourite places, and a comment for the driver. */
open class PassengerEditPlaceActivity : BaseActivity(), EditPlaceScreenBase {
    @JvmField val addressInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_address)!! }
    @JvmField val suggestionList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_suggestions)!! }
    @JvmField val favoriteList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_favorites)!! }
    @JvmField val commentInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_comment)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_edit_place)
    }
}
