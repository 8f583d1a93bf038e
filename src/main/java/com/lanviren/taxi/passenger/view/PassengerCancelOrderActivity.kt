package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.cancel.ui.CancelOrderScreen
import app.cancel.view.CancelOrderView
import app.messages.CancellationReason
import app.payment.CancelOrderPresenter
import app.rx.MainSchedulers
import app.ui.events.CancelEventType
import app.ui.events.CancelScreenEvent
import app.ui.state.UiEvent
import base.SimpleActivity
import screen.ScreenSetup

/** The cancel-order page the router opens for CancelOrderPresenter: a reason of the passenger's own, then the cancel sent with it. */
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
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                when ((command as Array<*>)[0]) {
                    UiEvent.REQUEST_CUSTOM_REASON_TEXT -> { reason.visibility = View.VISIBLE; send.visibility = View.VISIBLE }
                    UiEvent.SHOW_ORDER_CANCELLING_PROGRESS -> send.isEnabled = command[1] != true
                    UiEvent.SHOW_PROGRESS -> findViewById<View>(R.id.cancel_order_progress)!!.visibility =
                        if (command[1] == true) View.VISIBLE else View.GONE
                }
            })
        screen.start()
    }
}
