package com.lanviren.taxi.passenger.view

import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.util.Pair
import android.view.View
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import app.rx.MainSchedulers
import java.text.DateFormat
import classes.ClassState
import intents.OrderIntent
import intents.OrderIntentType
import orderview.OrderCommand
import orderview.ServiceClassesState
import orderview.WaypointsState
import route.Waypoint
import serviceclass.ServiceClass
import app.datastore.ViewCallbackFunction
import app.format.ValueFormatter
import app.order.OrderPresenter2
import app.order.OrderScreen
import app.strings.LocalizedStrings
import base.MapController
import base.ScreenActivity
import icons.IconStyle
import listeners.OrderSummaryListener
import locator.Components
import locator.ServiceLocator
import maplayout.MapPaddingHelper
import maps.MapCallback
import model.Money
import ordersummary.OrderSummaryScreen
import scheduling.TariffUtils
import screen.PaymentTypeModel
import screen.ScreenSetup
import screen.TimeModel
import screen.ViewEvent
import screens.ListScrollTracker
import screens.OrderSummaryOffsetCallback
import screens.OrderSummaryProvider
import screens.OrderSummarySharedProvider
import screens.ServicesListItemDecoration
import screens.ServicesListScrollListener
import screens.ServicesListStateHandler
import screens.ServicesListTouchListener
import tasks.ListStateTask
import viewutils.DrawableUtils

/**
 * Order summary screen with a map and a services list. Each provider is keyed by an index, and the
 * default lazy mode builds each value at most once, on first read.
 */
class PassengerOrderSummaryActivity : ScreenActivity(), OrderSummaryScreen {
    private lateinit var servicesListStateHandler: ServicesListStateHandler
    private val tripContext by lazy(OrderSummaryProvider(this, 20))
    private val listFactory by lazy(OrderSummaryProvider(this, 21))
    private val lazyValue3 by lazy(OrderSummaryProvider(this, 3))
    private val lazyValue9 by lazy(OrderSummaryProvider(this, 9))
    private val lazyValue8 by lazy(OrderSummaryProvider(this, 8))
    private val lazyValue15 by lazy(OrderSummaryProvider(this, 15))
    private val lazyValue13 by lazy(OrderSummaryProvider(this, 13))
    private val lazyValue12 by lazy(OrderSummaryProvider(this, 12))
    private val lazyValue2 by lazy(OrderSummaryProvider(this, 2))
    private val lazyValue1 by lazy(OrderSummaryProvider(this, 1))
    private val lazyValue0 by lazy(OrderSummaryProvider(this, 0))
    private val lazyValue11 by lazy(OrderSummaryProvider(this, 11))
    private val lazySharedValue by lazy(OrderSummarySharedProvider.INSTANCE)
    private val lazyValue18 by lazy(OrderSummaryProvider(this, 18))
    private val lazyValue17 by lazy(OrderSummaryProvider(this, 17))
    private val lazyValue19 by lazy(OrderSummaryProvider(this, 19))
    private val lazyValue6 by lazy(OrderSummaryProvider(this, 6))
    private val lazyValue4 by lazy(OrderSummaryProvider(this, 4))
    private val lazyValue7 by lazy(OrderSummaryProvider(this, 7))
    private val lazyValue5 by lazy(OrderSummaryProvider(this, 5))
    private val lazyValue14 by lazy(OrderSummaryProvider(this, 14))
    private val rideScreen by lazy(OrderSummaryProvider(this, 22))
    private val summaryListener = OrderSummaryListener(this)
    private val mapController by lazy(OrderSummaryProvider(this, 16))
    /** The order summary step's screen (OrderPageStep 2) the flow opened this page for. */
    lateinit var screen: OrderScreen
    /** The card check's prompt shown, or null. */
    private var cardPrompt: AlertDialog? = null

    /**
     * Fails with ClassCastException if the value for index 16 is not a MapController.
     */
    override fun requestMap(callback: MapCallback) {
        (mapController as MapController).requestMap(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once super.onCreate has started finishing the activity, layout, map and list setup are
        // all skipped.
        if (isFinishing) return

        ScreenSetup.setScreenContent(this, R.layout.passenger_order_summary)
        ScreenSetup.configure(this, ViewCallbackFunction(this, 10))
        findViewById<AppCompatImageView>(R.id.location)!!.setImageDrawable(DrawableUtils.createIcon(IconStyle.PRIMARY, this, R.dimen.map_control_elevation))
        val targetView = findViewById<AppCompatImageView>(R.id.target)!!
        val secondaryStyle = IconStyle.SECONDARY
        targetView.setImageDrawable(DrawableUtils.createIcon(secondaryStyle, this, R.dimen.map_control_elevation))
        findViewById<AppCompatImageView>(R.id.outlined_square)!!.setImageDrawable(DrawableUtils.createIcon(secondaryStyle, this, R.dimen.map_control_elevation))
        (mapController as MapController).attachImageView(findViewById<ImageView>(R.id.map_root))
        val list = findViewById<RecyclerView>(R.id.list)!!
        // One tracker is shared by the scroll and touch listeners, so both act on the same scroll
        // state.
        val scrollTracker = ListScrollTracker(list, 1)
        val res: Resources = resources
        list.addItemDecoration(ServicesListItemDecoration(res))
        list.addOnScrollListener(ServicesListScrollListener(scrollTracker))
        list.addOnItemTouchListener(ServicesListTouchListener(list, scrollTracker))
        // onPause reads this lateinit field. It is assigned only when onCreate gets past the
        // isFinishing check.
        servicesListStateHandler = ServicesListStateHandler(list)
        screen = screenController.value as OrderScreen
        // The summary's presenter shows the route and its service classes, each with the estimate's price and trip time;
        // confirming the pickup (its checks passed) finishes the step: the flow goes on to the next one.
        val presenter = screen.presenter
        // A notice shows until the route or the choice it is about changes: a drop-off's and the wallet check's until the route or
        // the way to pay changes, the pickup time's until the time does.
        val notice = findViewById<TextView>(R.id.order_summary_notice)!!
        val routeNotices = listOf(OrderCommand.SHOW_ADD_DESTINATION_FOR_WALLET, OrderCommand.SHOW_ADD_DESTINATION_FOR_CORPORATE_ACCOUNT,
            ViewEvent.SHOW_WALLET_BALANCE_VALIDATION_ERROR)
        val hideNotice = { about: List<Any> -> if (notice.tag in about) notice.visibility = View.GONE }
        // The route line, written again as the route changes (a stop's address found after the page opened).
        presenter.disposables.add(screen.stream.changes.startWithItem(screen.stream).observeOn(MainSchedulers.mainThread).subscribe {
            val line = presenter.waypoints.points.joinToString(" → ") { title(it as Waypoint) }
            findViewById<TextView>(R.id.order_summary_route)!!.let { if (it.text.toString() != line) hideNotice(routeNotices); it.text = line }
            presenter.showWaypoints()
        })
        // The route's points (SHOW_WAYPOINTS), each a button that edits it, and Add a stop while the route may take one.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val routeRows = mapOf(R.id.order_summary_pickup to OrderIntentType.EDIT_PICKUP, R.id.order_summary_stop to OrderIntentType.EDIT_STOPS,
            R.id.order_summary_dropoff to OrderIntentType.EDIT_DROPOFF, R.id.order_summary_add_stop to OrderIntentType.ADD_WAYPOINT)
        routeRows.forEach { (id, type) -> findViewById<View>(id)!!.setOnClickListener { presenter.handleIntent(OrderIntent(type, null)) } }
        presenter.disposables.add(presenter.commands().filter { (it as Array<*>)[0] == OrderCommand.SHOW_WAYPOINTS }
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                val route = (command as Array<*>)[1] as WaypointsState
                findViewById<TextView>(R.id.order_summary_pickup)!!.text = title(route.pickup)
                findViewById<TextView>(R.id.order_summary_stop)!!.let {
                    it.text = route.stop?.let(::title) ?: texts.editStopsTitle()
                    it.visibility = if (route.size > 2) View.VISIBLE else View.GONE
                }
                findViewById<TextView>(R.id.order_summary_dropoff)!!.text = route.dropoff?.let(::title) ?: texts.whereToHint()
                findViewById<TextView>(R.id.order_summary_add_stop)!!.let {
                    it.text = texts.getAddStopText()
                    it.visibility = if (route.canAddStop) View.VISIBLE else View.GONE
                }
            })
        // The way to pay opens the order's payment method page (or, with none to choose, the add-card page); the time the pick-up
        // time page.
        findViewById<View>(R.id.order_summary_payment)!!.setOnClickListener { presenter.handleIntent(OrderIntent(OrderIntentType.SELECT_PAYMENT_METHOD, null)) }
        findViewById<View>(R.id.order_summary_time)!!.setOnClickListener { presenter.handleIntent(OrderIntent(OrderIntentType.SELECT_PICKUP_TIME, null)) }
        val classes = findViewById<LinearLayout>(R.id.order_summary_classes)!!
        findViewById<View>(R.id.order_summary_confirm)!!.setOnClickListener { presenter.handleIntent(OrderIntent(OrderIntentType.CONFIRM_PICKUP, null)) }
        // The pickup details page: the note to the driver and the pickup's comment, kept in the order.
        findViewById<View>(R.id.order_summary_pickup_details)!!.setOnClickListener {
            presenter.handleIntent(OrderIntent(OrderIntentType.EDIT_NOTE, null))
        }
        presenter.disposables.add(presenter.commands()
            .filter { (it as Array<*>)[0] == OrderCommand.SHOW_SERVICE_CLASSES }.observeOn(MainSchedulers.mainThread).subscribe { command ->
                val state = (command as Array<*>)[1] as ServiceClassesState
                classes.removeAllViews()
                for ((index, item) in state.items.orEmpty().withIndex()) {
                    val serviceClass = (item as Pair<*, *>).first as ServiceClass
                    val estimate = state.statesByClass[serviceClass] as ClassState?
                    classes.addView(TextView(this).apply {
                        text = if (estimate == null) serviceClass.id
                            else getString(R.string.order_summary_class, serviceClass.id,
                                ValueFormatter.format(Money(estimate.price, estimate.currency)), Math.max(1, Math.round(estimate.eta / 60000.0)))
                        // A tap selects the class; on the selected one it opens the class's tariffs page.
                        isSelected = serviceClass == state.selected
                        setOnClickListener { presenter.handleIntent(OrderIntent(OrderIntentType.CLICK_SERVICE_CLASS, index)) }
                    })
                }
            })
        // The chosen way to pay (SHOW_PAYMENT_TYPE), the payment's value while it shows one (SHOW_PAYMENT), the pickup time
        // (SHOW_TIME: Now, else its day and time as the device's locale writes them; disabled where the tariffs don't take it)
        // and the notices.
        presenter.disposables.add(presenter.commands().observeOn(MainSchedulers.mainThread).subscribe { command ->
            val value = (command as Array<*>)[1]
            when (command[0]) {
                ViewEvent.SHOW_PAYMENT_TYPE -> findViewById<TextView>(R.id.order_summary_payment)!!.let {
                    if (it.text.toString() != (value as PaymentTypeModel).label.orEmpty()) hideNotice(routeNotices)
                    it.text = value.label
                }
                ViewEvent.SHOW_PAYMENT -> findViewById<TextView>(R.id.order_summary_payment_value)!!.let {
                    it.text = value?.toString()
                    it.visibility = if (value == null) View.GONE else View.VISIBLE
                }
                ViewEvent.SHOW_TIME -> findViewById<TextView>(R.id.order_summary_time)!!.let {
                    val time = (value as TimeModel).time
                    val shown = if (!TariffUtils.hasValue(time)) texts.nowLabel() else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(time)
                    if (it.text.toString() != shown) hideNotice(listOf(OrderCommand.SHOW_NON_EXISTENT_PICKUP_TIME))
                    it.text = shown
                    it.isEnabled = value.available
                }
                // High demand and a transaction fee for cards, shown while posted true.
                OrderCommand.SHOW_HIGH_DEMAND, OrderCommand.SHOW_HAS_TRANSACTION_FEE -> findViewById<TextView>(
                    if (command[0] == OrderCommand.SHOW_HIGH_DEMAND) R.id.order_summary_high_demand else R.id.order_summary_transaction_fee)!!.let {
                    it.text = if (command[0] == OrderCommand.SHOW_HIGH_DEMAND) texts.surgeLabel() else texts.transactionFeeNotice()
                    it.visibility = if (value == true) View.VISIBLE else View.GONE
                }
                // Why Confirm did not go on: a wallet's or a corporate account's order with no drop-off, a pickup time no longer
                // bookable, the wallet's balance not checked.
                OrderCommand.SHOW_ADD_DESTINATION_FOR_WALLET, OrderCommand.SHOW_ADD_DESTINATION_FOR_CORPORATE_ACCOUNT,
                OrderCommand.SHOW_NON_EXISTENT_PICKUP_TIME, ViewEvent.SHOW_WALLET_BALANCE_VALIDATION_ERROR ->
                    notice.let {
                        it.tag = command[0]
                        it.text = when (command[0]) {
                            OrderCommand.SHOW_ADD_DESTINATION_FOR_WALLET -> texts.getWalletDropOffHint()
                            OrderCommand.SHOW_ADD_DESTINATION_FOR_CORPORATE_ACCOUNT -> getString(R.string.order_summary_corporate_dropoff, texts.corporateAccountLabel())
                            OrderCommand.SHOW_NON_EXISTENT_PICKUP_TIME -> texts.getDaylightSavingMessage()
                            else -> getString(R.string.order_summary_wallet_check_failed)
                        }
                        it.visibility = View.VISIBLE
                    }
            }
        })
        // The card check's prompts, as Confirm finds no saved card that fits the tariffs.
        val cardPrompts = listOf(OrderCommand.SHOW_ADD_CARD_FOR_CREATE_ORDER, OrderCommand.SHOW_ADD_CARD_FOR_BETTER_SEARCH)
        presenter.disposables.add(presenter.commands().filter { (it as Array<*>)[0] in cardPrompts }.observeOn(MainSchedulers.mainThread)
            .subscribe { showCardPrompt(presenter, (it as Array<*>)[0] == OrderCommand.SHOW_ADD_CARD_FOR_BETTER_SEARCH) })
        presenter.onResume()

        // The same margin is used for the helper and for the callback with index 1. The callback
        // with index 0 takes the separate top dimension.
        val mapControlMargin = resources.getDimensionPixelOffset(R.dimen.map_control_elevation)
        val topElevation = resources.getDimensionPixelSize(2131166049)
        MapPaddingHelper.setUp(
            (mapController as MapController), mapControlMargin, OrderSummaryOffsetCallback(this, topElevation, 0), OrderSummaryOffsetCallback(this, mapControlMargin,
                1
            )
        )
    }

    /**
     * The card check's prompt, as a dialog over the summary (back closes it): for the order, its message and Add a card (ADD_CARD:
     * the add-card page, then the order goes on); for a better search, Add a card or Continue without one (PROCEED).
     */
    private fun showCardPrompt(presenter: OrderPresenter2, betterSearch: Boolean) {
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        cardPrompt?.dismiss()
        val prompt = AlertDialog.Builder(this)
            .setMessage(if (betterSearch) getString(R.string.order_summary_better_search) else texts.addCardPrompt())
            .setPositiveButton(if (texts.localeIndex != -1) texts.getAddCardLabel() else getString(R.string.map_card_add_card)) { _, _ ->
                presenter.handleIntent(OrderIntent(OrderIntentType.ADD_CARD, null))
            }
        if (betterSearch) prompt.setNegativeButton(texts.continueLabel()) { _, _ -> presenter.handleIntent(OrderIntent(OrderIntentType.PROCEED, null)) }
        cardPrompt = prompt.show()
    }

    /** A route point's address as the summary writes it. */
    private fun title(point: Waypoint) = point.address.address?.title ?: point.address.title.orEmpty()

    override fun onPause() {
        super.onPause()
        val handler = servicesListStateHandler
        val list = handler.recyclerView
        // Halt a running scroll before the pending list state is applied
        if (list.scrollState != RecyclerView.SCROLL_STATE_IDLE && handler.savedState != null) {
            list.stopScroll()
            // Posting lets the state task run on a later main-loop pass, after stopScroll. When
            // the list is idle or there is no saved state, pause does nothing here.
            list.post(ListStateTask(handler, 3))
        }
    }

    override fun onDestroy() {
        cardPrompt?.dismiss()
        cardPrompt = null
        super.onDestroy()
    }
}
