package com.lanviren.taxi.passenger.view

import android.os.Bundle

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet
import db.PaymentCard
import db.RegionPicker

import topup.TopUpView

import uiutils.ActivityUtils

/** Tops up the wallet with a coupon: the coupon text, the region row and the card row (MappingFunction kinds 11 to 13). */
open class CustomerTopUpByCouponActivity : BaseActivity(), TopUpView {
    @JvmField val sheetLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.top_up_by_coupon_sheet) }
    @JvmField val regionPickerLazy: Lazy<RegionPicker> = lazy(LazyThreadSafetyMode.NONE) { RegionPicker(this, R.id.top_up_by_coupon_region) }
    @JvmField val paymentCardLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.top_up_by_coupon_card) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_top_up_by_coupon)
    }
}
