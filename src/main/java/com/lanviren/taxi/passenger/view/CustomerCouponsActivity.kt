package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import coupons.CouponsScreenBase

import uiutils.ActivityUtils

/** The passenger's coupons: a title, the field to enter a code with its apply button, the list of coupons and a progress view. */
open class CustomerCouponsActivity : BaseActivity(), CouponsScreenBase {
    @JvmField val titleView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_title)!! }
    @JvmField val couponInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_input)!! }
    @JvmField val couponList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_list)!! }
    @JvmField val applyButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_apply)!! }
    @JvmField val progressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_progress)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_coupons)
    }
}
