/*
 * Builds the pickup details page from the hosted SessionController. The screen's binding supplies
 * the page's title, the two hints and the Save label. Save sends both typed comments as one SAVE
 * event, and each effect the screen emits refills both fields. If the hosted screen is not a
 * SessionController, onCreate returns after setting the content and nothing is wired.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.events.PickupDetailsAction
import app.events.PickupDetailsEvent
import app.forms.PickupDetailsBinding
import app.payment.SessionController
import app.presentation.ScreenBinding
import app.rx.MainSchedulers
import app.viewstate.PickupDetails
import app.viewstate.PickupDetailsEffect
import base.SimpleActivity
import pickupdetails.PassengerPickupDetailsHost
import screen.ScreenSetup
import screens.PickupDetailsProvider

class PassengerPickupDetailsActivity : SimpleActivity(), PassengerPickupDetailsHost {
    private val lazyValue1 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 1))
    private val lazyValue0 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 0))
    private val lazyValue2 by lazy(LazyThreadSafetyMode.NONE, PickupDetailsProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_pickup_details)
        // The order's pickup details page (SessionController's pickup mode) the summary opened: its title, the two comments
        // with their hints, prefilled with the order's, and Save, which keeps them in the order.
        val screen = hostedScreen as? SessionController ?: return
        // The binding is read only for its texts; the comments themselves are read from and
        // written to this page's own two EditTexts.
        val binding = (screen.presenter as ScreenBinding).binding as PickupDetailsBinding
        val addressComment = findViewById<EditText>(R.id.pickup_details_address_comment)!!
        val orderComment = findViewById<EditText>(R.id.pickup_details_order_comment)!!
        findViewById<TextView>(R.id.pickup_details_title)!!.text = binding.toolbar.title
        addressComment.hint = binding.addressCommentInput.hint
        orderComment.hint = binding.orderCommentInput.hint
        findViewById<TextView>(R.id.pickup_details_save)!!.apply {
            text = binding.saveButton.text
            // Both fields are read when Save is tapped, so the event carries whatever is typed at
            // that moment, empty strings included.
            setOnClickListener { screen.onEvent(PickupDetailsEvent(PickupDetailsAction.SAVE,
                PickupDetails(addressComment.text.toString(), orderComment.text.toString()))) }
        }
        // Each effect overwrites both fields, replacing anything typed so far; the cast expects
        // every effect's payload to be a PickupDetails.
        screen.disposables.add(screen.effects.observeOn(MainSchedulers.mainThread).subscribe { effect ->
            val details = (effect as PickupDetailsEffect).payload as PickupDetails
            addressComment.setText(details.addressComment)
            orderComment.setText(details.orderComment)
        })
        // start comes after the Save listener and the effects subscription, so effects the screen
        // emits once started reach the fields.
        screen.start()
    }
}
