package com.lanviren.taxi.passenger.view

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import app.presentation.bindings.SelectableView

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.ButtonView
import db.FenvibexSheet

import uiutils.ActivityUtils

import widget.SettingsState

/** The bonus for the driver: header, amount, the list of bonuses, a footer and the confirm button. */
open class CustomerBonusForDriverActivity : BaseActivity(), SelectableView {
    @JvmField val headerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_header) }
    @JvmField val footerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_footer) }
    @JvmField val amountLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_amount) }
    @JvmField val confirmLazy: Lazy<ButtonView> = lazy(LazyThreadSafetyMode.NONE) { ButtonView(this, R.id.bonus_confirm) }
    @JvmField val bonusListLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.bonus_list) }
    @JvmField val recyclerViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.bonus_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_bonus_for_driver)
    }
}
