package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View

import app.image.ImageHost

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Shows one image full screen, with its address line and the sheet to pick another image. */
open class ViewImageActivity : BaseActivity(), ImageHost {
    @JvmField val address: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_image_address)!! }
    @JvmField val pickerSheet: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_image_picker)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayoutFull(this, R.layout.activity_view_image)
    }
}
