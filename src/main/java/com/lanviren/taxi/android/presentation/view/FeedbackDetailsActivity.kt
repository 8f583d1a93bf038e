package com.lanviren.taxi.android.presentation.view

import android.os.Bundle

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet
import db.PaymentCard
import db.RegionPicker

import feedback.FeedbackDetailsScreen

import uiutils.ActivityUtils

/** One feedback request: its title, the answer picker and the send action (ScreenAccessor kinds 21 to 23). */
open class FeedbackDetailsActivity : BaseActivity(), FeedbackDetailsScreen {
    @JvmField val titleLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.feedback_details_title) }
    @JvmField val pickerLazy: Lazy<RegionPicker> = lazy(LazyThreadSafetyMode.NONE) { RegionPicker(this, R.id.feedback_details_picker) }
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.feedback_details_action) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_feedback_details)
    }
}
