package com.lanviren.taxi.android.presentation.pix

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.document.DocumentHost
import app.document.DocumentPresenter
import app.places.PlacesScreen
import app.registration.ResultExtractor
import app.route.RouteEvent
import app.strings.LocalizedStrings
import app.ui.ScreenEvent

import com.lanviren.taxi.android.R

import ride.TripRoute

import uiutils.ActivityUtils

import view.ControllerView

/**
 * The Pix details form: country, region and document type, the national number, the DNI type and
 * value, full name and e-mail, and the list of Pix key types. DocumentPresenter binds its holders to
 * these views through ResultExtractor kinds 1 to 10, in the order of the fields below.
 */
open class PixDetailsActivity : TripRoute(), DocumentHost, ControllerView {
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
        // The Pix account page the router opened this for, through its view binding (the first commit's document form,
        // app.document.DocumentPresenter): its holders take the views its readers (ResultExtractor 1 to 10) find, and its
        // events (the fields' texts, the type picked, Continue on the view ResultExtractor 5 finds) go to the page.
        val screen = hostedScreen as? PlacesScreen ?: return
        val form = screen.presenter as DocumentPresenter
        // Each field with its label (the app's form texts).
        val texts = screen.resources.strings() as LocalizedStrings
        (ResultExtractor(4).apply(this) as EditText).hint = texts.getNationalNumberHint()
        (ResultExtractor(8).apply(this) as EditText).hint = texts.getDocumentNumber()
        (ResultExtractor(9).apply(this) as EditText).hint = texts.getName()
        (ResultExtractor(10).apply(this) as EditText).hint = texts.getEmailHint()
        (ResultExtractor(5).apply(this) as TextView).setText(R.string.top_up_continue)
        form.bindView(this)
        screen.disposables.add(form.stateStream.subscribe {
            val event = it as RouteEvent
            screen.onEvent(ScreenEvent(event.type, event.payload))
        })
        screen.start()
    }
}
