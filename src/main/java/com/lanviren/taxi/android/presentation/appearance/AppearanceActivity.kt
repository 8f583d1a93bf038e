package com.lanviren.taxi.android.presentation.appearance

import android.os.Bundle

import app.receiver.Tracker

import appearanceinit.LazyInitializer

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/**
 * Activity for the appearance screen.
 */
class AppearanceActivity : BaseActivity(), Tracker {

    /**
     * NONE mode does no locking, so these delegates must only be read on the main thread.
     */
    @JvmField val themeLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 1))
    @JvmField val settingsLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_appearance)
    }
}
