package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Picks a region (country and dialling code): a search field above the list of regions. */
class RegionPickerActivity : BaseActivity() {
    val regionPicker: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.region_search)!! }
    val regionState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.region_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_region_picker)
    }
}
