package com.lanviren.taxi.passenger.view

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.datastore.ViewCallbackFunction
import app.format.ValueFormatter
import app.model.AddressBuilder
import app.model.Card
import app.payment.OrderEventConsumer
import app.passenger.ui.TipSection
import app.placeevents.PlaceEvents
import app.rx.MainSchedulers
import app.startup.App
import app.trip2.TripPresenter
import app.messages.OrderStatus as TripStatus
import app.viewstate.CancelledOrderInfo
import app.viewstate.OrderEffect
import app.viewstate.OrderEffectType
import base.MapController
import base.ScreenActivity
import clicks.ActivityClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import db.TripCancelButton
import helpers.OperationItem
import helpers.ScreenHelper
import maplayout.MapPaddingHelper
import maps.MapCallback
import model.Money
import orders.OrderStatuses
import savedcards.CardResponse
import screen.ScreenSetup
import screens.TripBottomOffsetCallback
import screens.TripDetailsView
import screens.TripFareView
import screens.TripProvider
import screens.TripStateFlags
import screens.TripStatusView
import screens.TripTitleView
import screens.TripTopOffsetCallback
import tripcontrols.CallAction
import trip.TripEvent
import trip.TripFieldMapper
import trip.TripScreen
import trip.TripScreenEventType
import trip.TripScreenSelector
import trip.TripScreenStep
import locator.Components
import locator.ServiceLocator
import app.strings.LocalizedStrings
import java.text.DateFormat
import java.util.Date
import tripview.TipsInfo
import tripview.TripOperation
import tripview.TripViewCommand
import tripview.WaypointsInfo

/**
 * Trip screen with a map. Its title, status, fare and details views come from lazily built
 * providers that are cast on access.
 */
class PassengerTripActivity : ScreenActivity(), TripScreen {
    private val lazyValue7 by lazy(TripProvider(this, 7))
    private val lazyValue14 by lazy(TripProvider(this, 14))
    private val lazyValue6 by lazy(TripProvider(this, 6))
    private val lazyValue1 by lazy(TripProvider(this, 1))
    private val lazyValue8 by lazy(TripProvider(this, 8))
    private val lazyValue10 by lazy(TripProvider(this, 10))
    private val lazyValue9 by lazy(TripProvider(this, 9))
    private val lazyValue2 by lazy(TripProvider(this, 2))
    private val tripStatus by lazy(TripProvider(this, 18))
    private val tripFare by lazy(TripProvider(this, 17))
    private val tripDetails by lazy(TripProvider(this, 4))
    private val lazyValue16 by lazy(TripProvider(this, 16))
    private val lazyValue0 by lazy(TripProvider(this, 0))
    private val lazyValue3 by lazy(TripProvider(this, 3))
    private val tripTitle by lazy(TripProvider(this, 13))
    private val backgroundView by lazy(TripProvider(this, 5))
    private val mapController by lazy(TripProvider(this, 15))
    /**
     * This is built eagerly with enabled already set, unlike the lazy provider values.
     */
    private val tripState = TripStateFlags().apply { enabled = true }

    /** The trip screen's sections, read by trip.TripScreenSelector; each is built on first read. */
    @JvmField val tripRouteToDestination: Lazy<Any> = lazy(TripProvider(this, 0))
    @JvmField val tripDetailsSection: Lazy<Any> = lazy(TripProvider(this, 1))
    @JvmField val orderSection: Lazy<Any> = lazy(TripProvider(this, 2))
    @JvmField val addressSection: Lazy<Any> = lazy(TripProvider(this, 3))
    @JvmField val tripSection: Lazy<Any> = lazy(TripProvider(this, 6))
    @JvmField val tipSection: Lazy<Any> = lazy(TripProvider(this, 7))
    @JvmField val tipCard: Lazy<Any> = lazy(TripProvider(this, 8))
    @JvmField val tripCancelButton: Lazy<Any> = lazy(TripProvider(this, 9))
    @JvmField val secondaryTripRoute: Lazy<Any> = lazy(TripProvider(this, 10))
    @JvmField val fenvibexSheet: Lazy<Any> = lazy(TripProvider(this, 14))
    @JvmField val paymentCard: Lazy<Any> = lazy(TripProvider(this, 16))

    /** The trip of the order named by the intent's "orderId" (the order's one trip, kept up to date by its pushes). */
    lateinit var presenter: TripPresenter

    override fun requestMap(callback: MapCallback) {
        (mapController as MapController).requestMap(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setTripScreenContent(this, R.layout.passenger_trip)
        ScreenSetup.configure(this, ViewCallbackFunction(this, 13))
        screenHelper = ScreenHelper(this)
        // Reading the title view here builds provider 13 during onCreate.
        getTripTitleView().setOnClickListener(ActivityClickListener(this, 1))
        (mapController as MapController).attachImageView(findViewById<ImageView>(2131362948))
        val drawable = ColorDrawable(ContextCompat.getColor(this, R.color.accent1))
        (backgroundView as View).background = drawable
        val mapControlMargin = resources.getDimensionPixelOffset(R.dimen.map_control_elevation)
        val topElevation = resources.getDimensionPixelSize(2131166049)
        // This is a fresh provider, not one of the lazy fields, and it is handed only to the
        // bottom offset callback.
        val bottomProvider = TripProvider(this, 12)
        // The top callback gets the top dimension; the bottom callback gets the margin plus the
        // provider.
        MapPaddingHelper.setUp(
            (mapController as MapController), mapControlMargin, TripTopOffsetCallback(this, topElevation), TripBottomOffsetCallback(this, mapControlMargin, bottomProvider)
        )
        val drawable1 = ColorDrawable(ContextCompat.getColor(this, R.color.accent1))
        (backgroundView as View).background = drawable1
        presenter = hostedScreen as? TripPresenter ?: TripPresenter(App.instance.appComponent.messagingComponent.context, PlaceEvents.get().trip(Card.of(intent.getStringExtra("orderId"))))
            .also { it.finishCallback = Runnable { finish() } }   // a screen of its own ends with the page (the notice's OK)
        // The commands sent so far, then each one as it comes.
        presenter.disposables.add(presenter.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show(it[0] as Enum<*>, it[1]) })
        // A cancelled order's notice (app.payment.OrderEventConsumer's effect): why it was cancelled, and OK, which leaves the screen.
        presenter.disposables.add(presenter.effects.observeOn(MainSchedulers.mainThread).subscribe {
            val effect = it as? OrderEffect
            if (effect?.type == OrderEffectType.NOTIFY_ORDER_CANCELLED) showCancelled(effect.payload as CancelledOrderInfo)
        })
        presenter.attachView(this)
        // an order cancelled before its trip screen opened (the server's cancel of a just made order) shows its notice at once
        if (presenter.tripState.status() in OrderStatuses.cancelledStatuses) {
            OrderEventConsumer(presenter, 1).accept(presenter.tripState)
        }
        bindActions()
        // Call, Message, Cancel trip, Change pickup and Order again in the app's language where it has their texts (the service
        // locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) {
            ((TripFieldMapper(2).apply(this) as CallAction).view as TextView).text = texts.getCallLabel()
            findViewById<TextView>(R.id.trip_message)!!.text = texts.messageLabel()
            ((TripScreenSelector(25).apply(this) as TripCancelButton).view as TextView).text = texts.cancelOrder2()
            findViewById<TextView>(R.id.trip_change_pickup)!!.text = texts.selectPickUpPointLabel()
            findViewById<TextView>(R.id.trip_recreate)!!.text = texts.orderNowButtonLabel()
        }
    }

    /** The trip's actions on the screen's views: each tap goes to the presenter as its event. */
    private fun bindActions() {
        val taps = mapOf(R.id.trip_tip_amount to TripScreenEventType.EDIT_TIPS, R.id.trip_change_pickup to TripScreenEventType.CHANGE_PICKUP,
            R.id.trip_recreate to TripScreenEventType.RECREATE_ORDER, R.id.trip_sos to TripScreenEventType.SOS,
            R.id.trip_message to TripScreenEventType.MESSAGE)
        taps.forEach { (id, type) -> findViewById<View>(id)!!.setOnClickListener { presenter.onEvent(TripEvent(type, null)) } }
        (TripFieldMapper(2).apply(this) as CallAction).view.setOnClickListener { presenter.onEvent(TripEvent(TripScreenEventType.CALL, null)) }
        (TripScreenSelector(25).apply(this) as TripCancelButton).view.setOnClickListener {
            presenter.onEvent(TripEvent(TripScreenEventType.CANCEL_ORDER, null))
        }
        findViewById<View>(R.id.trip_tip_set)!!.setOnClickListener {
            findViewById<TextView>(R.id.trip_tip_input)!!.text.toString().toDoubleOrNull()?.let { presenter.onEvent(TripEvent(TripScreenEventType.SELECT_TIPS, it)) }
        }
    }

    /** Set once the cancellation's notice shows: the trip's step and the driver's contacts no longer change. */
    private var cancelled = false

    /** The cancellation's notice in the app's language: by the driver, by the operator, or the order cancelled; its OK goes back. */
    private fun showCancelled(info: CancelledOrderInfo) {
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        // under the notice the order reads as cancelled, with no driver to reach
        cancelled = true
        (getTripStatusView().view as TextView).text = stepText(TripScreenStep.CANCELLED)
        (TripFieldMapper(2).apply(this) as CallAction).view.visibility = View.GONE
        findViewById<View>(R.id.trip_message)!!.visibility = View.GONE
        findViewById<TextView>(R.id.trip_cancelled_notice)!!.apply {
            text = when (info.status) {
                TripStatus.CANCELLED_BY_DRIVER -> texts.getDriverCancelledMessage()
                TripStatus.CANCELLED_BY_DISPATCHER -> texts.orderCancelledByOperator()
                else -> texts.getOrderCancelledText()
            }
            visibility = View.VISIBLE
        }
        findViewById<View>(R.id.trip_cancelled_ok)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener { presenter.onEvent(TripEvent(TripScreenEventType.BACK, null)) }
        }
        // the sheet pulled up as the notice comes, so the notice and its OK show without a drag
        BottomSheetBehavior.from(findViewById<View>(R.id.trip_bottom_panel)!!).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The tip section: the tip set (tapped: edit it), and while editing, the amount to set; a tip paid by card names the saved card the
     * order was booked to be paid with (else the first saved one).
     */
    private fun showTips(tips: TipsInfo) {
        val section = (TripScreenSelector(23).apply(this) as TipSection).view
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val tip = if (texts.localeIndex != -1) texts.getTipLabel() else getString(R.string.trip_tip)
        section.findViewById<TextView>(R.id.trip_tip_amount)!!.text = if (tips.amount == null) tip
            else tip + ": " + ValueFormatter.format(Money(Math.round(tips.amount * 100), null as String?))
        section.findViewById<View>(R.id.trip_tip_input)!!.visibility = if (tips.editing) View.VISIBLE else View.GONE
        section.findViewById<View>(R.id.trip_tip_set)!!.visibility = if (tips.editing) View.VISIBLE else View.GONE
        showRow((lazyValue8 as db.PaymentCard).view as TextView, if (!tips.payableByCard) null
            else ((presenter.paymentState.value as cardstate.CardsHolder).tripFilter.cards.let { it[presenter.tripState.details().itinerary?.paymentCard?.value]
                ?: it.values.first() } as payment.SavedCard).getBrandLabel())
    }

    /** The operations' labels, in TripOperation's order: the app's texts where it has them, else the English resources. */
    private fun operationLabels(): Array<String> {
        val labels = resources.getStringArray(R.array.trip_operations)
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) mapOf(TripOperation.SHOW_TRIP_DETAILS to texts.orderDetailsTitle(),
            TripOperation.USE_COUPON to texts.addCouponText(), TripOperation.CHANGE_COUPON to texts.getChangeCouponLabel(),
            TripOperation.SHARE_ORDER to texts.shareOrderStatus()).forEach { (operation, label) -> labels[operation.ordinal] = label }
        return labels
    }

    /** The operations menu: cancel on the cancel button, the others as rows; a tapped one goes to the presenter. */
    private fun showOperations(items: List<*>) {
        val list = findViewById<LinearLayout>(R.id.trip_operations)!!
        val labels = operationLabels()
        val cancel = (TripScreenSelector(25).apply(this) as TripCancelButton).view
        cancel.visibility = View.GONE
        list.removeAllViews()
        items.forEach { item ->
            val operation = (item as OperationItem).operation
            if (operation == TripOperation.CANCEL_TRIP) cancel.visibility = View.VISIBLE
            else list.addView(TextView(this).apply {
                text = labels[operation.ordinal]
                setPadding(0, 24, 0, 24)
                setOnClickListener { presenter.onEvent(TripEvent(TripScreenEventType.OPERATION, operation)) }
            })
        }
    }

    /**
     * Shows a command of the presenter: the trip's step in the status view, the driver-assigned title while a driver is
     * known, the call and message buttons, the ride timer, the company, the SOS button, the tip section and the operations.
     */
    fun show(command: Enum<*>, value: Any?) {
        if (cancelled && (command == TripViewCommand.ENABLE_CALLS || command == TripViewCommand.ENABLE_MESSAGES
                || command == TripViewCommand.SET_TRIP_STATE && value != TripScreenStep.CANCELLED)) return
        when (command) {
            TripViewCommand.SET_TRIP_STATE -> {
                (getTripStatusView().view as TextView).text = stepText(value as TripScreenStep)
                // a cancelled search offers to change the pickup or order again
                findViewById<View>(R.id.trip_change_pickup)!!.visibility = if (value == TripScreenStep.CANCELLED) View.VISIBLE else View.GONE
                findViewById<View>(R.id.trip_recreate)!!.visibility = if (value == TripScreenStep.CANCELLED) View.VISIBLE else View.GONE
                // the order's price as the server set it, in the fare view (none: the row takes no room)
                showRow(getTripFareView().view as TextView, presenter.tripState.price()?.let { ValueFormatter.format(it) })
            }
            TripViewCommand.SET_DRIVER_INFO -> getTripTitleView().titleDriverAssigned.visibility = if (value != null) View.VISIBLE else View.GONE
            TripViewCommand.SET_TIMER_TEXT -> showRow(findViewById<TextView>(R.id.trip_timer)!!, value as String?)
            TripViewCommand.SET_COMPANY_NAME -> showRow(findViewById<TextView>(R.id.trip_company)!!, value as String?)
            TripViewCommand.ENABLE_CALLS -> (TripFieldMapper(2).apply(this) as CallAction).view.visibility = if (value == true) View.VISIBLE else View.GONE
            TripViewCommand.ENABLE_MESSAGES -> findViewById<View>(R.id.trip_message)!!.visibility = if (value == true) View.VISIBLE else View.GONE
            TripViewCommand.SHOW_SOS_BUTTON -> findViewById<View>(R.id.trip_sos)!!.visibility = if (value == true) View.VISIBLE else View.GONE
            TripViewCommand.SET_TIPS_INFO -> showTips(value as TipsInfo)
            TripViewCommand.SHOW_TRIP_OPERATIONS -> showOperations(value as List<*>)
            TripViewCommand.SET_WAYPOINTS_INFO -> showStops(value as WaypointsInfo)
            // the trip paid by card with no card saved: the sheet's add-card section shows the app's hint
            TripViewCommand.SHOW_ADD_CARD_INFO -> findViewById<LinearLayout>(R.id.trip_add_card)!!.apply {
                removeAllViews()
                if (value == true) addView(TextView(this@PassengerTripActivity).apply {
                    text = (Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings).texts()["MAP_CARD_ADD_CARD_HINT"] })
            }
            // the order's status shared: its link, through the apps the passenger picks
            TripViewCommand.SHARE_ORDER_STATUS -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (value as CardResponse).link), operationLabels()[TripOperation.SHARE_ORDER.ordinal]))
            else -> {}
        }
    }

    /**
     * The trip's stops in the sheet's destination section, pickup first (each its address, else its point), the current one in bold,
     * then when the ride started.
     */
    private fun showStops(info: WaypointsInfo) {
        val section = findViewById<LinearLayout>(R.id.trip_destination)!!
        section.removeAllViews()
        info.stops?.forEachIndexed { i, stop ->
            val point = stop as AddressBuilder
            section.addView(TextView(this).apply {
                text = point.address?.title ?: point.location?.let { "${it.lat}, ${it.lng}" }
                if (i == info.currentIndex) setTypeface(typeface, Typeface.BOLD)
            })
        }
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        info.startTime?.let { section.addView(TextView(this).apply { text = texts.orderStartedAt(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(it))) }) }
    }

    /** A row of the sheet with its text; with none it is gone, taking no room above the sheet's actions. */
    private fun showRow(row: TextView, text: String?) {
        row.text = text
        row.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    /**
     * The step's text in the app's language (the service locator's texts). The
     * on-the-way, on-trip and cancelled texts fall back to Vietnamese (their tables' else): a locale without texts of
     * its own (index -1) reads them in English from the string resources.
     */
    fun stepText(step: TripScreenStep): String {
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val english = texts.localeIndex == -1
        return when (step) {
            TripScreenStep.SEARCH -> texts.lookingForDriverMessage
            TripScreenStep.COMPLETING_PREVIOUS_ORDER -> texts.driverCompletingOrderText
            TripScreenStep.STARTED -> if (english) getString(R.string.driver_on_way) else texts.driverOnWayMessage
            TripScreenStep.ARRIVED -> texts.driverArrivedMessage
            TripScreenStep.TRANSFERRING -> if (english) getString(R.string.on_trip) else texts.getOnTripLabel()
            TripScreenStep.REVIEW_SUMMARY -> texts.getCompletedLabel()
            TripScreenStep.CANCELLED -> if (english) getString(R.string.order_cancelled) else texts.orderCancelledMessage()
        }
    }

    override fun onDestroy() {
        presenter.detachView(this)
        presenter.close()
        super.onDestroy()
    }

    /**
     * Each getter casts its lazy value. A wrong type for that index throws ClassCastException on
     * first call.
     */
    fun getTripDetailsView(): TripDetailsView = tripDetails as TripDetailsView

    fun getTripTitleView(): TripTitleView = tripTitle as TripTitleView

    fun getTripFareView(): TripFareView = tripFare as TripFareView

    fun getTripStatusView(): TripStatusView = tripStatus as TripStatusView

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
