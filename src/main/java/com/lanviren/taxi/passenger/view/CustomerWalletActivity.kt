package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** The passenger's wallet screen: the wallet's settings, its state and the payment sheet. */
class CustomerWalletActivity : BaseActivity() {
    val fenvibexSheet: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_payment_sheet)!! }
    val walletSettingsState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_settings)!! }
    val settingsState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_state)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_customer_wallet)
    }
}
