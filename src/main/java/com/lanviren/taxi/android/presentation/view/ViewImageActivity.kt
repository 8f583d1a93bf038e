package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.gallery.GalleryKey
import app.image.ImageUrl
import app.registration.ResultExtractor

import app.image.ImageHost

import base.BaseActivity

import com.bumptech.glide.Glide
import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/** Shows one image full screen, with its address line and the sheet to pick another image. */
open class ViewImageActivity : BaseActivity(), ImageHost {
    @JvmField val address: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_image_address)!! }
    @JvmField val pickerSheet: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_image_picker)!! }

    /** The image screen a document's photo opened (its SHOW_IMAGE option): the image's address, and the image loaded below it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayoutFull(this, R.layout.activity_view_image)
        val image = hostedScreen?.options?.get(GalleryKey.SHOW_IMAGE) as? ImageUrl ?: return
        (ResultExtractor(12).apply(this) as TextView).text = image.uri.toString()
        Glide.with(this).load(image.uri).into(findViewById<ImageView>(R.id.view_image_photo)!!)
    }
}
