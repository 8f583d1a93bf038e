package com.lanviren.taxi.passenger.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.cancel.ui.CancelOrderScreen
import app.cancel.view.CancelOrderView
import app.email.EmailPayload
import app.messages.CancellationReason
import app.payment.CancelOrderPresenter
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.ui.events.CancelEventType
import app.ui.events.CancelScreenEvent
import app.ui.state.UiEvent
import base.SimpleActivity
import locator.Components
import locator.ServiceLocator
import screen.ScreenSetup

/**
 * The cancel-order page the router opens for CancelOrderPresenter: a reason of the passenger's own, then the cancel sent with it (or
 * with the passenger notified); or the pickup changed instead, SOS, or an e-mail about the reservation.
 */
class PassengerCancelOrderActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_cancel_order)
        val screen = hostedScreen as? CancelOrderPresenter ?: return
        findViewById<TextView>(R.id.cancel_order_title)!!.text = ((screen.presenter as CancelOrderScreen).view as CancelOrderView).toolbar.title
        val reason = findViewById<EditText>(R.id.cancel_order_reason)!!
        val send = findViewById<Button>(R.id.cancel_order_send)!!
        findViewById<View>(R.id.cancel_order_other)!!.setOnClickListener {
            screen.handleAction(CancelScreenEvent(CancelEventType.REASON_SELECTED, CancellationReason.CUSTOM_REASON))
        }
        send.setOnClickListener { screen.handleAction(CancelScreenEvent(CancelEventType.CUSTOM_TEXT_CHANGED, reason.text.toString())) }
        // Cancel and notify me (once a reason is picked), Change pickup instead, SOS (the trip's company's number) and Send email.
        val notify = findViewById<View>(R.id.cancel_order_notify)!!
        mapOf(notify to CancelEventType.NOTIFY, findViewById<View>(R.id.cancel_order_change_pickup)!! to CancelEventType.CHANGE_PICKUP,
            findViewById<View>(R.id.cancel_order_sos)!! to CancelEventType.SOS, findViewById<View>(R.id.cancel_order_email)!! to CancelEventType.SEND_EMAIL)
            .forEach { (view, type) -> view.setOnClickListener { screen.handleAction(CancelScreenEvent(type, null)) } }
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) findViewById<TextView>(R.id.cancel_order_email)!!.text = texts.getSendEmail()
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                when ((command as Array<*>)[0]) {
                    UiEvent.REQUEST_CUSTOM_REASON_TEXT -> listOf(reason, send, notify).forEach { it.visibility = View.VISIBLE }
                    UiEvent.SHOW_ORDER_CANCELLING_PROGRESS -> send.isEnabled = command[1] != true
                    // the title while the order may be cancelled (running and not yet ridden)
                    UiEvent.SET_PAGE_TITLE -> findViewById<View>(R.id.cancel_order_title)!!.visibility = if (command[1] == true) View.VISIBLE else View.GONE
                    UiEvent.SEND_EMAIL -> (command[1] as EmailPayload).let {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, it.subject).putExtra(Intent.EXTRA_TEXT, it.body))
                    }
                    UiEvent.SHOW_PROGRESS -> findViewById<View>(R.id.cancel_order_progress)!!.visibility =
                        if (command[1] == true) View.VISIBLE else View.GONE
                }
            })
        screen.start()
    }
}
