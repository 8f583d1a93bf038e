package com.lanviren.taxi.passenger.view

import android.os.Bundle

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Explains the wallet: one text, shown in the view the screen's sheet binds. */
open class CustomerAboutWalletActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_about_wallet)
    }
}
