package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import app.event.DocumentEvent
import app.event.OpenEvent
import app.presentation.bindings.ScreenAccessor
import app.signup.DocumentPresenter
import app.strings.LocalizedStrings

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet
import db.PaymentCard
import db.RegionPicker

import feedback.FeedbackDetailsScreen

import locator.Components
import locator.ServiceLocator

import uiutils.ActivityUtils

/** The document form's page: its title, the number input and the save action (ScreenAccessor kinds 21 to 23). */
open class FeedbackDetailsActivity : BaseActivity(), FeedbackDetailsScreen {
    @JvmField val titleLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.feedback_details_title) }
    @JvmField val pickerLazy: Lazy<RegionPicker> = lazy(LazyThreadSafetyMode.NONE) { RegionPicker(this, R.id.feedback_details_picker) }
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.feedback_details_action) }

    /**
     * The document form the documents page opened (NavigationConsumer 0): the document's title, its number as the server
     * keeps it under the form's hint, and the form's button, which saves the number typed (SAVE).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_feedback_details)
        val screen = hostedScreen as? DocumentPresenter ?: return
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        (ScreenAccessor(21).apply(this) as FenvibexSheet).setText(screen.document.title)
        val number = (ScreenAccessor(22).apply(this) as RegionPicker).view as EditText
        number.hint = texts.getDocumentNumber()
        number.setText(screen.document.number)
        val save = (ScreenAccessor(23).apply(this) as PaymentCard).view as Button
        save.text = texts.getPrimaryButtonText()
        save.setOnClickListener { screen.handleEvent(OpenEvent(DocumentEvent.SAVE, number.text.toString())) }
    }
}
