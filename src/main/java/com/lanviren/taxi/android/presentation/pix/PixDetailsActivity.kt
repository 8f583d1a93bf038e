package com.lanviren.taxi.android.presentation.pix

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.document.DocumentHost
import app.form.FormEvent
import app.places.PlacesScreen
import app.registration.ResultExtractor
import app.strings.LocalizedStrings
import app.ui.ScreenEvent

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
        // The Pix account page the router opened this for: the details typed go to it as the form's events, and
        // Continue (the views as the form's readers, ResultExtractor 4, 8, 9, 10 and 5, find them).
        val screen = hostedScreen as? PlacesScreen ?: return
        // Each field with its label (the app's form texts).
        val texts = screen.resources.strings() as LocalizedStrings
        val fields = mapOf(FormEvent.NATIONAL_NUMBER_CHANGED to ResultExtractor(4).apply(this) as EditText,
            FormEvent.DNI_VALUE_CHANGED to ResultExtractor(8).apply(this) as EditText,
            FormEvent.FULL_NAME_CHANGED to ResultExtractor(9).apply(this) as EditText, FormEvent.EMAIL_CHANGED to ResultExtractor(10).apply(this) as EditText)
        fields.getValue(FormEvent.NATIONAL_NUMBER_CHANGED).hint = texts.getNationalNumberHint()
        fields.getValue(FormEvent.DNI_VALUE_CHANGED).hint = texts.getDocumentNumber()
        fields.getValue(FormEvent.FULL_NAME_CHANGED).hint = texts.getName()
        fields.getValue(FormEvent.EMAIL_CHANGED).hint = texts.getEmailHint()
        for ((event, field) in fields) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = screen.onEvent(ScreenEvent(event, s.toString()))
            })
        }
        val next = ResultExtractor(5).apply(this) as TextView
        next.setText(R.string.top_up_continue)
        next.setOnClickListener { screen.onEvent(ScreenEvent(FormEvent.CONTINUE, null)) }
        screen.start()
    }
}
