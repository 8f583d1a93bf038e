package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import actions.LayoutAction
import app.dispatch3.MultiTypeHolder
import app.format.ValueFormatter
import app.payment.OrderDetailPresenter
import app.rx.MainSchedulers
import app.model.Card
import app.placeevents.PlaceEvents
import app.startup.App
import app.strings.LocalizedStrings
import app.widget.TextWidget
import commands.OrderDetailCommandType
import commands.OrderInfo
import commands.PaidPaymentInfo
import dialogs.DialogResultHandler
import factory.ChangeDataSupplier
import events.OrderDetailEvent
import events.OrderDetailEventType
import model.Money
import orderstatus.PaidStatus
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import locator.Components
import locator.ServiceLocator
import base.SimpleActivity
import screen.ScreenSetup
import screens.TripInfoProvider
import tripinfo.TripInfoHost
import viewutils.ViewUtils

/**
 * Trip info screen. Besides the layout, it attaches a layout action to the info panel and shows the order detail screen it was opened for.
 */
class PassengerTripInfoActivity : SimpleActivity(), TripInfoHost {
    private val lazyValue19 by lazy(TripInfoProvider(this, 19))
    private val lazyValue14 by lazy(TripInfoProvider(this, 14))
    private val lazyValue15 by lazy(TripInfoProvider(this, 15))
    private val lazyValue4 by lazy(TripInfoProvider(this, 4))
    private val lazyValue10 by lazy(TripInfoProvider(this, 10))
    private val lazyValue17 by lazy(TripInfoProvider(this, 17))
    private val lazyValue5 by lazy(TripInfoProvider(this, 5))
    private val lazyValue18 by lazy(TripInfoProvider(this, 18))
    private val lazyValue16 by lazy(TripInfoProvider(this, 16))
    private val lazyValue22 by lazy(TripInfoProvider(this, 22))
    private val lazyValue9 by lazy(TripInfoProvider(this, 9))
    private val lazyValue7 by lazy(TripInfoProvider(this, 7))
    private val lazyValue11 by lazy(TripInfoProvider(this, 11))
    private val lazyValue20 by lazy(TripInfoProvider(this, 20))
    private val lazyValue21 by lazy(TripInfoProvider(this, 21))
    private val lazyValue8 by lazy(TripInfoProvider(this, 8))
    private val lazyValue0 by lazy(TripInfoProvider(this, 0))
    private val lazyValue1 by lazy(TripInfoProvider(this, 1))
    private val lazyValue12 by lazy(TripInfoProvider(this, 12))
    private val lazyValue13 by lazy(TripInfoProvider(this, 13))
    private val lazyValue2 by lazy(TripInfoProvider(this, 2))
    private val lazyValue3 by lazy(TripInfoProvider(this, 3))
    private val lazyValue6 by lazy(TripInfoProvider(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenSetup.setSimpleContent(this, R.layout.passenger_trip_info)

        val infoPanel = findViewById<View>(R.id.info_panel)
        val rateButton = findViewById<View>(R.id.rate_button)
        val debugPanel = findViewById<View>(R.id.debug_panel)

        // The flag holder starts with element = true and is shared with the action below.
        val flagHolder = Ref.BooleanRef().apply { element = true }
        // Throws NullPointerException if the layout has no info_panel. The debug panel and rate
        // button are passed on without a null check.
        val checkedPanel = infoPanel!!
        val run = LayoutAction(flagHolder, debugPanel, rateButton, 4)
        // The action with index 4 receives the flag holder, the debug panel and the rate button,
        // and is attached to the info panel.
        ViewUtils.attachRunnable(checkedPanel, run)
        // The order detail screen the router opened this for (a tapped trip): its commands are shown, the remove buttons go back to it.
        // Opened from the trip screen's title or its Trip details (app.payment.TripConfig, which ends with the page): the detail
        // of the order named by the intent's "orderId", as from My trips, which ends the activity when it ends.
        val screen = hostedScreen as? OrderDetailPresenter ?: OrderDetailPresenter(App.instance.appComponent.messagingComponent.context,
            PlaceEvents.get().trip(Card.of(intent.getStringExtra("orderId") ?: return))).also {
            val details = hostedScreen
            hostedScreen = it
            it.resultSubject.doFinally { details?.close() }
                .subscribe({ runOnUiThread(::finish) }, { runOnUiThread(::finish) }, { runOnUiThread(::finish) })
        }
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show((it as Array<*>)[0] as Enum<*>, it[1]) })
        (lazyValue1 as View).setOnClickListener { screen.handleEvent(OrderDetailEvent(OrderDetailEventType.DELETE, null)) }
        (lazyValue2 as View).setOnClickListener { screen.handleEvent(OrderDetailEvent(OrderDetailEventType.CONFIRM_DELETE, null)) }
        // Cancel order (the cancel page), Contact (the dialler), Receipt (its page or link) and OK (the trip acknowledged, the page closed).
        mapOf(lazyValue9 to OrderDetailEventType.CHANGE, lazyValue10 to OrderDetailEventType.CONTACT, lazyValue11 to OrderDetailEventType.RECEIPT,
            lazyValue12 to OrderDetailEventType.ACKNOWLEDGE).forEach { (view, type) -> (view as View).setOnClickListener { screen.handleEvent(OrderDetailEvent(type, null)) } }
        // Rate the trip: the order's rating (RatingPresenter) on the rate screen, as the paid order's completion opens it.
        rateButton!!.setOnClickListener { screen.disposables.add(screen.actions.open(screen, ChangeDataSupplier(screen.actions, screen.order, 8), DialogResultHandler(screen.actions, 7)).subscribe()) }
        // Remove and Rate in the app's language where it has their texts (the service locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) {
            (lazyValue1 as TextView).text = texts.getDeleteOrderLabel()
            (rateButton as TextView).text = texts.rateOrderText
            (lazyValue9 as TextView).text = texts.cancelOrderLabel
            (lazyValue10 as TextView).text = texts.contactLabel
        }
        screen.start()
    }

    /**
     * Shows a command of the screen: the trip's route, times, tariff, driver and how it was paid (Contact and Receipt where it has
     * them), its payment state, its cost, whether it may be cancelled or removed, the removal's confirmation.
     */
    fun show(command: Enum<*>, value: Any?) {
        when (command) {
            OrderDetailCommandType.SHOW_ORDER_INFO -> (value as OrderInfo).let { info ->
                val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                // the pickup and destination as My trips names them: each's address, else its point; in the app's words where its tables have them
                val from = info.route?.title ?: (hostedScreen as OrderDetailPresenter).order.pickup()?.formattedAddress
                    ?: info.pickupLocation?.let { "${it.lat}, ${it.lng}" }
                val to = info.route?.subtitle ?: (hostedScreen as OrderDetailPresenter).order.booking.destinationAddress
                    ?: info.route?.location?.let { "${it.lat}, ${it.lng}" }
                val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
                (lazyValue3 as TextView).text = if (from == null || to == null) null
                    else if (texts.localeIndex != -1) texts.rangeText(from, to).replaceFirstChar(Char::uppercaseChar)
                    else getString(R.string.trip_info_route, from, to)
                (lazyValue4 as TextView).text = listOf(R.string.trip_info_made to info.purchaseTime, R.string.trip_info_started to info.departureTime)
                    .filter { it.second != 0L }.joinToString("\n") { getString(it.first, format.format(Date(it.second))) }
                (lazyValue5 as TextView).text = info.tariff?.name
                val driver = listOfNotNull(info.companyName, info.companyContact)
                (lazyValue6 as TextView).text = if (driver.isEmpty()) null else getString(R.string.trip_info_driver, driver.joinToString(" · "))
                val names = MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0)
                (lazyValue7 as TextView).text = info.paidPayments.joinToString { (it as PaidPaymentInfo).cardName ?: names.format(it.type) }
                (lazyValue10 as View).visibility = if (info.companyContact != null) View.VISIBLE else View.GONE
                (lazyValue11 as View).visibility = if (info.receipt.requestable || info.receipt.hasLink) View.VISIBLE else View.GONE
            }
            OrderDetailCommandType.SHOW_PAID_STATUS -> (value as PaidStatus).let { paid ->
                // Not paid in the app's words where its tables have them
                val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
                val state = if (texts.localeIndex != -1 && paid.paymentState == PaidStatus.NOT_PAID) texts.notPaidLabel()
                    else resources.getStringArray(R.array.trip_info_paid_states)[paid.paymentState]
                (lazyValue8 as TextView).text = listOfNotNull(state, paid.activeCardName).joinToString(" · ")
            }
            OrderDetailCommandType.ALLOW_CANCEL_ORDER -> (lazyValue9 as View).visibility = if (value == true) View.VISIBLE else View.GONE
            OrderDetailCommandType.SHOW_COST -> (lazyValue0 as TextWidget).text = if (value != null) ValueFormatter.format(value as Money) else null
            OrderDetailCommandType.ALLOW_DELETE_ORDER -> (lazyValue1 as View).visibility = if (value == true) View.VISIBLE else View.GONE
            OrderDetailCommandType.SHOW_REMOVE_ORDER_CONFIRMATION -> (lazyValue2 as View).visibility = View.VISIBLE
            else -> {}
        }
    }

    companion object {
        const val DEBUG_FLAG = 0
    }

}
