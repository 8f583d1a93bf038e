package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.booking.filter.OrderStream
import app.format.ValueFormatter
import app.model.Card
import app.order.OrderEvent
import app.order.OrderPresenter
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.util.LoadResult
import base.ScreenActivity
import events.OrderEventType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import locator.Components
import locator.ServiceLocator

import screen.ScreenSetup
import signals.CostInfo
import signals.SignalType

import ui.passenger.ConfirmOrderScreenBase
import ui.passenger.PassengerScreen
import ui.passenger.PassengerScreenState

/**
 * Screen where the passenger confirms the pickup of a new order; the booking flow opens it from
 * its confirm-pickup step. It shows the pickup address and the confirm button.
 */
class PassengerConfirmOrderActivity : ScreenActivity(), ConfirmOrderScreenBase {
    @JvmField val addressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.confirm_order_address)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.confirm_order_button)!! }

    /** The confirm-pickup step's screen (OrderPageStep 0) the flow opened this page for. */
    lateinit var presenter: OrderPresenter
    var reply: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_confirm_order)
        presenter = screenController.value as OrderPresenter
        // The page's texts and confirm state show on its views: the pickup line reads the pickup's address, the button its label.
        val screen = (presenter.presenter as PassengerScreen).viewState as PassengerScreenState
        screen.attachView(this)
        screen.stopsModel.setText(presenter.waypoints.getItem(0).address?.address?.title)
        // Confirming goes through the stop choice (event 2), which books the order when there is none to choose.
        confirmButton.value.setOnClickListener { presenter.onEvent(OrderEvent(OrderEventType.CHOOSE_STOP, null)) }
        // The pickup time opens the pickup time page (event 6), whose chosen time is the order's.
        findViewById<View>(R.id.confirm_order_pickup_time)!!.setOnClickListener { presenter.onEvent(OrderEvent(OrderEventType.CHOOSE_PICKUP_TIME, null)) }
        // The payment method opens the order's payment method page (event 1).
        findViewById<View>(R.id.confirm_order_payment)!!.setOnClickListener { presenter.onEvent(OrderEvent(OrderEventType.CHOOSE_PAYMENT_METHOD, null)) }
        // While the order is being made it can be cancelled (event 3): the screen asks for a confirmation, whose yes cancels it (event 4: the order's decision turns to no).
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val cancel = findViewById<TextView>(R.id.confirm_order_cancel)!!
        val cancelYes = findViewById<TextView>(R.id.confirm_order_cancel_yes)!!
        cancel.text = texts.cancelOrder()
        cancel.setOnClickListener { presenter.onEvent(OrderEvent(OrderEventType.CANCEL_CREATION, null)) }
        cancelYes.text = texts.yesLabel()
        cancelYes.setOnClickListener {
            findViewById<View>(R.id.confirm_order_cancel_prompt)!!.visibility = View.GONE
            cancelYes.visibility = View.GONE
            presenter.onEvent(OrderEvent(OrderEventType.DISABLE_PREFERRED_DRIVER, null))
            showReply(presenter.state)
        }
        presenter.disposables.add(presenter.commandStream.filter { it[0] == SignalType.SHOW_ORDER_CANCEL_CONFIRMATION }.observeOn(MainSchedulers.mainThread).subscribe {
            // The prompt in the device's language (English where the texts have no table of its language).
            findViewById<TextView>(R.id.confirm_order_cancel_prompt)!!.apply { text = texts.confirmCancelPrompt(); visibility = View.VISIBLE }
            cancelYes.visibility = View.VISIBLE
        })
        // The button takes taps only while the presenter allows the order's confirmation (its stops, payment and class ready).
        presenter.disposables.add(presenter.commands()
            .filter { it[0] == SignalType.ALLOW_CONFIRM }.observeOn(MainSchedulers.mainThread).subscribe { confirmButton.value.isEnabled = it[1] == true })
        // The order's price and its total with the driver's bonus, as the presenter selects them (none clears them).
        presenter.disposables.add(presenter.commands().filter { it[0] == SignalType.SHOW_COST }.observeOn(MainSchedulers.mainThread).subscribe {
            val cost = it[1] as? CostInfo
            findViewById<TextView>(R.id.confirm_order_price)!!.text = if (cost == null) "" else
                "${texts.priceLabel()} ${ValueFormatter.format(cost.price)}\n${texts.orderPrice()} ${ValueFormatter.format(cost.total)}"
        })
        presenter.onAttach()
        presenter.attachView(this)
        val order: OrderStream = presenter.state
        // The server's reply to the booking: the created order's id, or the creation's failure.
        // Kept by the page: a booked order closes the presenter, and its reply still shows.
        reply = Observable.merge(presenter.loadingSubject, order.searchState.valueStream as Observable<*>, order.searchState.stateChanges)
            .observeOn(MainSchedulers.mainThread).subscribe { showReply(order) }
    }

    /** Shows the order the server created, or the state the creation ended in when it made none. */
    fun showReply(order: OrderStream) {
        val state = order.searchState.state
        // The cancel shows while the order is being made (a making cancelled leaves no state).
        findViewById<View>(R.id.confirm_order_cancel)!!.visibility = if (state == "STATE_CREATE_ORDER_CREATING") View.VISIBLE else View.GONE
        // A made order takes no second confirmation.
        confirmButton.value.visibility = if (state == "STATE_CREATE_ORDER_OK") View.GONE else View.VISIBLE
        if (state == null || !state.startsWith("STATE_CREATE_ORDER")) return
        val created = (order.searchState.valueStream.value as? LoadResult)?.first as? Card
        if (state == "STATE_CREATE_ORDER_OK") intent.putExtra("orderId", created?.value)   // the page is about its made order
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        findViewById<TextView>(R.id.confirm_order_status)!!.text = when (state) {
            "STATE_CREATE_ORDER_OK" -> created?.value.orEmpty()
            "STATE_CREATE_ORDER_CREATING" -> texts.getCreatingOrderLabel()
            "STATE_CREATE_ORDER_FAILURE" -> texts.orderNotCreatedMessage()
            else -> ""
        }
    }

    /** The page stays with a made order (its id shows) when its screen ends; any other end closes it. */
    override fun onHostedScreenEnded() {
        if (presenter.state.searchState.state != "STATE_CREATE_ORDER_OK") finish()
        else made = true
    }

    /** A made order's page leaves once another screen (its order's trip screen) covers it, so the trip's end goes home. */
    private var made = false

    override fun onStop() {
        super.onStop()
        if (made) finish()
    }

    override fun onDestroy() {
        reply?.dispose()
        presenter.onDetach()
        super.onDestroy()
    }
}
