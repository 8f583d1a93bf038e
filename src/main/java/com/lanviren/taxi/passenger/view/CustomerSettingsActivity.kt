package com.lanviren.taxi.passenger.view

import android.os.Bundle

import app.passenger.ui.CustomerSettingsFactory

import base.BaseActivity

import uiutils.ActivityUtils

/** The passenger's settings: a title above the list of settings. */
open class CustomerSettingsActivity : BaseActivity() {
    @JvmField val settingsList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, CustomerSettingsFactory(this, 0))
    @JvmField val titleText: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, CustomerSettingsFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_settings)
    }
}
