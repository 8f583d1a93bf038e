package com.lanviren.taxi.passenger.view

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import app.presentation.TipSettingsScreen

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.PaymentCard

import uiutils.ActivityUtils

import widget.SettingsState

/** The default tip setting: the list of tip amounts and the row of the card tips are paid with. */
open class PassengerDefaultTipActivity : BaseActivity(), TipSettingsScreen {
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.default_tip_card) }
    @JvmField val listLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.default_tip_list) }
    @JvmField val recyclerViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.default_tip_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_default_tip)
    }
}
