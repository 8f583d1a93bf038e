package com.lanviren.taxi.android.presentation.pix

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.document.DocumentHost

import base.BaseActivity

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

/**
 * The Pix details form: country, region and document type, the national number, the DNI type and
 * value, full name and e-mail, and the list of Pix key types. DocumentPresenter binds its holders to
 * these views through ResultExtractor kinds 1 to 10, in the order of the fields below.
 */
open class PixDetailsActivity : BaseActivity(), DocumentHost {
    @JvmField val fenvibexSheet: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_country)!! }
    @JvmField val paymentCard: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_region)!! }
    @JvmField val pickerSheet: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_document_type)!! }
    @JvmField val regionPicker: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_national_number)!! }
    @JvmField val selectedCard: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_dni_type)!! }
    @JvmField val fenvibexSheetSource: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_dni)!! }
    @JvmField val settingsState: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_document_types)!! }
    @JvmField val countryPicker: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_dni_value)!! }
    @JvmField val statePicker: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_full_name)!! }
    @JvmField val cityPicker: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.pix_email)!! }
    @JvmField val keyTypeListViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.pix_key_types)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_pix_details)
    }
}
