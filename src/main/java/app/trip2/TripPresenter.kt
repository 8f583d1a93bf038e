/*
 * Drives an in-progress trip screen: it keeps one Trip in tripState and turns it into view
 * commands, map markers, timers and dialogs. The constructor subscribes to app-wide streams (trip
 * events, driver locations, order updates, trip and driver changes, map settings, connection,
 * cards), and their consumers feed changes back through the update methods. updateViewState is the
 * hub: it refreshes the driver marker, screen step, waypoints, contact toggles, coupon load,
 * operations menu, route markers and controls, and then pushes the trip into tripStateSubject and
 * restarts the timers. handleEvent maps user actions to calls, messages, tip updates, dialogs and
 * navigation. onDestroy cancels the pending timers and the coupon and tip requests.
 */
package app.trip2

import analytics.Analytics
import analytics.SendMode
import analyticsparams.AnalyticsConstants
import analyticsparams.DoubleParam
import analyticsparams.StringParam
import android.content.Context
import android.content.Intent
import android.os.Build
import api.ApiClient
import arrival.ArrivalCheck
import callables.CardCallable
import calls.CallRequests
import cardmapping.CardMapper
import cards.OrderUpdates
import app.di.CardsModule
import cardstate.CardsHolder
import cardstate.OrderUpdatesHolder
import stores.CardStore
import caricons.CarMarkerIcon
import carstyle.CarIcons
import com.google.firebase.messaging.q_2
import app.sos.SosLauncher
import core.DataPair
import app.context.ScreenContext
import core.TripFlatMapper
import countdown.CountdownTimer
import coupon.Coupon
import couponsource.ResourceHolder
import preview.impl.TaggedDelegate
import device.DeviceServices
import factory.Dependencies
import factory.ResultHandler as DialogResultMapper
import dialogs.ResultFilter
import dialogs.RouteDialogFactory
import factory.ScreenFactorySupplier as SimpleDialogFactory
import factory.StringScreenSupplier
import factory.ChangeDataSupplier as TripDialogFactory
import domain.GeoLocation
import model.PaymentType as PaymentMethod
import domain.Stop
import drivers.DriverBase
import errors.ErrorConsumer
import threading.MainHandler
import app.util.CollectionUtils
import helpers.GeoPoints
import helpers.OperationItem
import app.dispatch3.MultiTypeHolder
import app.di.AppComponent as AppComponent2
import intents.IntentLauncher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.ArrayList
import java.util.Optional
import labels.TextLabel
import layout.LayoutConfig
import logging.Loggers
import mapbinding.MapConsumer
import mapitems.MapItem
import results.ResultMappers
import markers.MapMarkerItem
import markers.WaypointMarker
import model.CarType
import model.GlobalEmergencyConfig
import app.messages.Itinerary
import app.messages.OrderStatus as TripStatus
import model.VehicleState
import operators.FinallySingle
import paymentsdi.PaymentsModule
import providers.LazyProvider
import app.route.RouteEvent
import savedcards.SavedCardSource
import screens.BasePresenter
import screens.NextScreen
import sos.SosContactList
import sosparams.ModeParam
import statuses.TripStatuses
import streams.StreamFunctions
import subjects.SubjectFactory
import suppliers.CardSupplier
import tipping.TipsServiceWrapper
import tipsapi.TipsService
import tipsconfig.ScreenCoordinator
import tipsconfig.TripWorker
import transitions.EventMappers
import transition.TransitionType
import trip.TripEvent
import trip.TripScreenEventType
import tripflow.TripRouter
import trip.TripScreenStep
import tripmap.TripMapController
import tripflow.TripNavigator
import trips.Trip
import tripview.TipsInfo
import tripview.TripOperation
import tripview.TripViewCommand
import tripview.WaypointsInfo
import app.rx.DisposableUtils
import util.ListUtils
import viewhooks.PresenterCallback
import visibility.ControlsVisibility
import app.payment.WalletMenuPresenter
import app.payment.OrderEventConsumer
import checks.ProvisionChecks

/**
 * Presenter for one trip; state shared between methods lives in the mutable fields below and is
 * read again on every update pass.
 */
class TripPresenter(state: ScreenContext, trip: Trip) : BasePresenter(state) {

    /**
     * Becomes true when the user starts changing the tip (event 2), is cleared when an amount is
     * chosen (event 3), and is passed to TipsInfo so the view knows the editor state.
     */
    @JvmField
    var tipsEdited = false

    /**
     * Last coupon loaded for the trip's coupon id; updateViewState clears it when the trip has no
     * coupon id, and updateTripOperations uses it to offer CHANGE_COUPON instead of USE_COUPON.
     */
    @JvmField
    var coupon: Coupon? = null

    /**
     * Subscription of the current coupon load; while it is not disposed, updateTripOperations
     * leaves the coupon entry out of the menu.
     */
    @JvmField
    var orderDisposable: Disposable? = null

    /**
     * Subscription of the last tip update; it is disposed before a new amount is sent, so only the
     * latest request stays live.
     */
    @JvmField
    var tipsDisposable: Disposable? = null

    /**
     * When set during TRANSFERRING, updateTimers counts down to the local transferring timestamp
     * plus this many milliseconds; when null, the countdown is reset instead.
     */
    @JvmField
    var pendingDelayMillis: Long? = null

    /**
     * Itinerary saved by event 9 just before navigating to NextScreen.RECREATE_ORDER.
     */
    @JvmField
    var recreatedOrder: Itinerary? = null

    // Set in initDependencies, which runs before the constructor body.
    lateinit var orderSource: MultiTypeHolder
    lateinit var tripService: ResourceHolder
    lateinit var tipUseCase: TaggedDelegate
    lateinit var paymentState: MultiTypeHolder
    lateinit var userSession: DataPair
    lateinit var tipsConfig: TripWorker
    lateinit var contactActions: Dependencies
    lateinit var tripNavigator: TripNavigator

    /**
     * Receives tripState at the end of every updateViewState; the two take(1) pipelines built in
     * the constructor listen to it.
     */
    @JvmField
    val tripStateSubject: BehaviorSubject<Trip> = BehaviorSubject.create()

    /**
     * Posted at most once while the trip is STARTED, guarded by its scheduled flag; onDestroy
     * removes it only if that flag is set.
     */
    @JvmField
    val arrivalTimer = ArrivalCheck(this)

    /**
     * Current trip snapshot, read by every update method; the other methods work only from this
     * copy.
     */
    @JvmField
    var tripState: Trip = trip

    @JvmField
    val routeController: WalletMenuPresenter

    @JvmField
    val mapView: TripMapController

    /**
     * ETA countdown driven by updateTimers; onDestroy stops its tick runnable if it is running.
     */
    @JvmField
    val etaTimer: CountdownTimer

    @JvmField
    val contactHandler: SosLauncher

    /**
     * Rebuilt by updateSosButton with at most two numbers, the company SOS phone first and then
     * the global emergency number; event 7 reads it.
     */
    @JvmField
    val sosNumbers: SosContactList

    /**
     * Wires the view and subscriptions first, then runs the first update pass, so the consumers
     * registered here are already in place when updateViewState first emits into tripStateSubject.
     */
    init {
        val environment = appComponent

        routeController = WalletMenuPresenter(state, this)

        mapView = TripMapController(tripState, environment.mainHandler())
        mapView.mapStyle = component.mapPreferences.style()

        etaTimer = CountdownTimer(this, environment.mainHandler(), 1)

        contactHandler = environment.contactLauncher()
        sosNumbers = SosContactList(1)

        biFactory = LayoutConfig(18)

        // Binds the static trip info before any stream can deliver a change.
        bindTripInfo(tripState.info())

        val callbacks = viewCallbacks
        callbacks.register(mapView)
        callbacks.register(PresenterCallback(this, 4))

        app.core.AppServices.get().attachMenu(routeController)

        val appState = component

        // Only trip events that pass the first EventMappers predicate are mapped and handled.
        val tripEventsDisposable: Disposable = appState.tripEvents
            .filter(EventMappers(1))
            .map(EventMappers(2))
            .subscribe(TripConsumer(this, 1))

        val driverLocationsDisposable = appState.driverLocations
            .subscribe(TripConsumer(this, 4))

        val orderUpdatesDisposable = appState.orderUpdates
            .map(StreamFunctions(13))
            .filter(TripPredicate(this, 1))
            .subscribe(TripConsumer(this, 5))

        // The screen follows its order (app.payment.OrderEventConsumer kind 1): a cancelled order is shown again with its notice.
        val orderEventsDisposable = appState.orderUpdates
            .map(StreamFunctions(13))
            .filter(TripPredicate(this, 1))
            .subscribe(OrderEventConsumer(this, 1))

        // Cast to BehaviorSubject: subscribing replays the latest map settings, so the map gets
        // its current style without waiting for a change.
        val mapSettingsDisposable = (appState.mapSettings.subject as BehaviorSubject<*>)
            .subscribe(MapConsumer(mapView, 9))

        val connectionDisposable = appState.connectionState
            .subscribe(TripConsumer(this, 6))

        // Card list changes and default-card changes are merged so one consumer reacts to either.
        val tripFilter = (paymentState.value as CardsHolder).tripFilter
        val cardsDisposable = Observable.merge(
            tripFilter.cardsChanged,
            tripFilter.defaultCardChanged
        ).subscribe(TripConsumer(this, 7))

        val session = userSession
        val orderId = tripState.details().id
        // computeIfAbsent creates the per-order subject if no update has arrived for this order
        // yet, so the screen still gets pushes that arrive later for the same id.
        val orderSubjectDisposable = ((((session.first as OrderUpdatesHolder).provider.get() as OrderUpdates)
            .subjectsByOrder
            .computeIfAbsent(orderId, SubjectFactory(12))) as Subject<*>)
            .subscribe(TripConsumer(this, 8))

        val tripChanges = appState.tripChanges
        // distinctUntilChanged with StreamFunctions(15) as key drops repeated emissions whose key
        // matches the previous one.
        val savedDriverObs = tripChanges
            .filter(TripPredicate(this, 2))
            .filter(StreamFunctions(14))
            .distinctUntilChanged(StreamFunctions(15))
        val savedDriverDisposable = savedDriverObs
            .subscribe(TripConsumer(this, 14))
        val tripChangesDisposable = tripChanges
            .filter(TripPredicate(this, 4))
            .subscribe(TripConsumer(this, 15))
        val driverChangesDisposable = appState.driverChanges
            .filter(TripPredicate(this, 5))
            .subscribe(TripConsumer(this, 16))
        // Only the first trip that passes the filter is flat-mapped; later tripStateSubject
        // emissions are ignored by this pipeline.
        val firstTripDisposable = tripStateSubject
            .filter(StreamFunctions(10))
            .take(1L)
            .flatMap(TripFlatMapper(19, this, appState), Integer.MAX_VALUE)
            .subscribe(TripConsumer(this, 2))
        // Same one-shot pattern as above, but each trip goes through a Single, and its result is
        // filtered before the consumer sees it.
        val firstTripSingleDisposable = tripStateSubject
            .filter(StreamFunctions(11))
            .take(1L)
            .flatMapSingle(TripPredicate(this, 0))
            .filter(StreamFunctions(12))
            .subscribe(TripConsumer(this, 3))

        // Every stream subscription made above goes into the shared composite, so the screen's
        // subscriptions are held in one place.
        disposables.addAll(
            tripEventsDisposable,
            driverLocationsDisposable,
            orderUpdatesDisposable,
            orderEventsDisposable,
            mapSettingsDisposable,
            connectionDisposable,
            cardsDisposable,
            orderSubjectDisposable,
            savedDriverDisposable,
            tripChangesDisposable,
            driverChangesDisposable,
            firstTripDisposable,
            firstTripSingleDisposable
        )

        // First update pass; updateViewState also pushes the first value into tripStateSubject for
        // the one-shot pipelines.
        this.updateViewState()
        this.updateTipsInfo()
        // The add-card notice is shown only when no card is stored and
        // CollectionUtils.containsCard accepts the trip's payment methods; with stored cards it is
        // false whatever the methods are.
        val showAddCardInfo = if ((paymentState.value as CardsHolder).tripFilter.cards.values.isEmpty()) {
            CollectionUtils.containsCard(this.tripState.paymentMethods())
        } else {
            false
        }
        this.update(
            TripViewCommand.SHOW_ADD_CARD_INFO,
            showAddCardInfo
        )

        updateSosButton()
    }

    /**
     * Cleanup after the base teardown: each callback is removed only if it was actually posted or
     * running.
     */
    override fun onDestroy() {
        super.onDestroy()
        val handler = appComponent.mainHandler()

        val timer = this.arrivalTimer
        if (timer.scheduled) {
            handler.removeCallbacks(timer)
        }

        val eta = this.etaTimer
        if (eta.running) {
            eta.handler.removeCallbacks(eta.tickRunnable)
            eta.running = false
        }

        // Disposes the pending coupon load and tip update, which are kept outside the composite.
        DisposableUtils.dispose(this.orderDisposable)
        DisposableUtils.dispose(this.tipsDisposable)

        this.routeController.destroy()
        this.mapView.destroy()
    }

    /**
     * Fills the lateinit fields from the graph: a TripRouter built from the parent's route,
     * handler and services, card and coupon sources, the tip service chain, payment and
     * order-update holders, tips settings, dialog actions and the navigator.
     */
    override fun initDependencies(graph: AppComponent2) {
        val parent = graph.parent as AppComponent2
        val route = parent.route()
        ProvisionChecks.checkNotNull(route)
        val handler = parent.handlerProvider.get() as MainHandler
        ProvisionChecks.checkNotNull(handler)
        val services = parent.servicesProvider.get() as DeviceServices
        ProvisionChecks.checkNotNull(services)
        // Each dependency taken from the parent graph is checked for null first, so a missing
        // binding fails here rather than inside the router.
        val router = TripRouter(route, handler, services)
        router.coordinator = graph.coordinatorProvider.get() as ScreenCoordinator
        presenter = router

        val payments = graph.paymentsModule as PaymentsModule

        // The card store and API client come from lazy providers, so they are obtained on this
        // call.
        val cardStore = (payments.cardStoreProvider as LazyProvider).get() as CardStore
        val apiClient = (payments.apiClientProvider as LazyProvider).get() as ApiClient
        val cardMapper = CardMapper(apiClient, 7)
        val savedCards = SavedCardSource(1, cardStore, cardMapper)
        orderSource = MultiTypeHolder(savedCards, 2)
        tripService = graph.couponRepository()
        val client = graph.apiClientProvider.get() as ApiClient
        val tipsService = TipsService(client)
        val serviceWrapper = TipsServiceWrapper(tipsService)
        tipUseCase = TaggedDelegate(serviceWrapper, 11)
        val cardsModule = graph.cardsModule as CardsModule
        paymentState = cardsModule.paymentState()
        userSession = cardsModule.orderUpdates()
        tipsConfig = graph.tipsConfig()
        val dialogActions = (graph.dialogsModule as q_2).d<Dependencies>()
        ProvisionChecks.checkNotNull(dialogActions)
        contactActions = dialogActions
        tripNavigator = payments.navigator()
    }

    /** The order as the screen shows it now (its pushes keep tripState up to date), shown again. */
    override fun refreshOrder() {
        this.trip = tripState
        this.updateViewState()
    }

    /**
     * Opens the trip dialog for a result; the mapped result goes to TripConsumer 9, and errors go
     * to the event tracker instead of breaking the stream.
     */
    fun refreshStatus() {
        val actions = contactActions
        val trip = tripState
        val dialogFactory = TripDialogFactory(actions, trip, 9)
        val resultMapper = DialogResultMapper(actions, 16)
        val result = actions.dialogShower.showForResult(this, dialogFactory, resultMapper)
        val mapped = result.map(ResultMappers(28))
        val tracker = eventTracker
        disposables.addAll(mapped.subscribe(TripConsumer(this, 9), ErrorConsumer(tracker, 3)))
    }

    /**
     * The list is cleared and rebuilt on each call, so removing a company phone or global number
     * also removes it from the button's targets.
     */
    fun updateSosButton() {
        val company = tripState.company()
        val global = component.emergencySettings as GlobalEmergencyConfig
        val list = sosNumbers

        list.numbers.clear()

        if (company != null) {
            val sosPhone = company.sosPhone
            if (sosPhone != null) {
                list.numbers.add(sosPhone)
            }
        }

        val emergencyNumber = global.emergencyNumber
        if (emergencyNumber != null) {
            list.numbers.add(emergencyNumber)
        }

        // The SOS button shows when at least one number is known; with none, event 7 dials nothing
        // but is still tracked.
        this.update(
            TripViewCommand.SHOW_SOS_BUTTON,
            !sosNumbers.numbers.isEmpty()
        )
    }

    /**
     * Recomputes every view element from tripState; the steps run in a fixed order because later
     * ones (operations, route markers, subject emission, timers) read state set by earlier ones.
     */
    fun updateViewState() {
        val driverInfo: DriverBase? = tripState.driver
        val vehicle: VehicleState? = if (driverInfo != null) driverInfo.vehicle as VehicleState? else null
        val driverPosition = vehicle?.position
        val map = mapView
        // The driver marker is made visible even when the position is null; only the position is
        // updated then.
        map.driverLocation = driverPosition

        val driverMarker = map.driverMarker
        driverMarker.setPosition(driverPosition)
        if (!driverMarker.visible) {
            driverMarker.visible = true
            val handle = driverMarker.handle
            if (handle != null) {
                (handle.marker as MapItem).setVisible(true)
            }
        }

        map.invalidate(true)
        val driver = tripState.driver
        val carType: CarType? = if (driver != null) {
            val profile = driver.profile()
            val car = profile?.car
            car?.type
        } else null

        // With no known car type the marker keeps its previous icon.
        if (carType != null) {
            val icon = CarIcons.iconRes(carType)
            val markerIcon = CarMarkerIcon(icon)
            map.driverMarker.setIcon(markerIcon)
        }

        // Sets the screen step and search indicator before the waypoint and contact info below.
        this.updateTripState()

        val itinerary = tripState.details().itinerary
        val list = itinerary?.waypoints

        val itinerary2 = tripState.details().itinerary
        // currentIndex is the index of the last stop, e.g. 3 stops give 2, and no itinerary gives
        // -1.
        val points = if (itinerary2 == null) 0 else itinerary2.stopCount()
        val currentIndex = points - 1

        val trip = tripState
        val started = TripStatus.STARTED
        // The start time is the STARTED status entry's timestamp converted by the trip's clock;
        // with no such entry it is null.
        val startEntry = trip.statusEntry(started, false)
        val startTime: Long? = if (startEntry != null) {
            val timestamp = startEntry.timestamp
            trip.clock.toLocal(timestamp)
        } else null
        val waypointsInfo = WaypointsInfo(list, currentIndex, startTime)

        this.update(TripViewCommand.SET_WAYPOINTS_INFO, waypointsInfo)

        val driverDetails = this.tripState.driver
        this.update(TripViewCommand.SET_DRIVER_INFO, driverDetails)
        // Calls need the driver to have phone entries; messages are enabled by chat or by phones,
        // e.g. chat on and no phones enables messages but not calls, and event 1 then opens the
        // chat.
        this.update(
            TripViewCommand.ENABLE_CALLS,
            driverDetails != null && CollectionUtils.hasEntries(driverDetails.phones())
        )

        val details = tripState.details()
        val messagesEnabled = details != null && details.chatEnabled ||
            (driverDetails != null && CollectionUtils.hasEntries(driverDetails.phones()))
        this.update(TripViewCommand.ENABLE_MESSAGES, messagesEnabled)

        val company = this.tripState.company()
        val companyName = if (company == null) null else company.name
        this.update(TripViewCommand.SET_COMPANY_NAME, companyName)

        val currentTrip = this.tripState
        // Any earlier coupon load is disposed before a new one starts, so a late result from an
        // old coupon id cannot land.
        DisposableUtils.dispose(this.orderDisposable)
        val couponId = currentTrip.couponId()
        // With no coupon id, a previously loaded coupon is dropped and the menu rebuilt right
        // away.
        if (couponId == null) {
            if (this.coupon != null) {
                this.coupon = null
                this.updateTripOperations()
            }
        } else {
            this.orderDisposable = this.tripService.loadCoupon(couponId).subscribe(
                TripConsumer(
                    this,
                    13
                )
            )
        }
        // Runs right after the load is subscribed, so if the load is still in flight, the coupon
        // entry is left out of the menu.
        this.updateTripOperations()

        val routeTrip = this.tripState
        map.trip = routeTrip

        val transferring = TripStatus.TRANSFERRING
        // While transferring the drawn route is cleared, and the markers below are built from
        // routePoints instead of the pickup stop.
        if (routeTrip.status() == transferring) {
            map.setRoute(null)
        }

        // All old waypoint markers are removed from the map and the list emptied before
        // rebuilding, and the selection is reset to none.
        val waypointMarkers = map.waypointMarkers
        for (marker in waypointMarkers) {
            (marker as MapMarkerItem).remove()
        }

        waypointMarkers.clear()
        map.selectedIndex = -1

        // Outside TRANSFERRING only one unlabeled pickup marker is placed, and only if the pickup
        // stop has a location.
        if (map.trip.status() != transferring) {
            val pickup = map.trip.pickupStop()
            val pickupLocation = pickup?.location
            if (pickupLocation != null) {
                val point = GeoPoints.of(pickupLocation)
                val marker: MapMarkerItem = WaypointMarker("PICKUP_WAYPOINT", point, 0)
                waypointMarkers.add(marker)
                marker.setLabel(null)
                if (!marker.visible) {
                    marker.visible = true
                    val handle = marker.handle
                    if (handle != null) {
                        (handle.marker as MapItem).setVisible(true)
                    }
                }
                map.addMarker(marker)
            }
        } else {
            // Null route points are skipped but still consume an index, so labels follow positions
            // in routePoints rather than a count of drawn markers.
            val routePoints = map.trip.routePoints()
            if (routePoints != null) {
                val size = routePoints.size
                // Starts at 1, so the first route point gets no marker while transferring.
                for (index in 1 until size) {
                    val routePoint = routePoints[index] as GeoLocation?
                    if (routePoint != null) {
                        // The last point is the dropoff; with exactly three points, index 1 is the
                        // single stop. With four points, indexes 1 and 2 are STOP_WAYPOINT markers
                        // labelled "1" and "2".
                        val name = if (index == 0) {
                            "PICKUP_WAYPOINT"
                        } else if (index == size - 1) {
                            "DROPOFF_WAYPOINT"
                        } else if (index == 1 && size == 3) {
                            "STOP_WAYPOINT_SINGLE"
                        } else {
                            "STOP_WAYPOINT"
                        }
                        // Only intermediate points get a numeric label; the dropoff has none.
                        val label = if (index != 0 && index != size - 1) {
                            TextLabel(index.toString())
                        } else {
                            null
                        }
                        val point = GeoPoints.of(routePoint)
                        val marker: MapMarkerItem = WaypointMarker(name, point, 0)
                        waypointMarkers.add(marker)
                        marker.setLabel(label)
                        if (!marker.visible) {
                            marker.visible = true
                            val handle = marker.handle
                            if (handle != null) {
                                (handle.marker as MapItem).setVisible(true)
                            }
                        }
                        map.addMarker(marker)
                    }
                }
            }
        }

        // Bounds are refit once all markers are added, so the camera covers the new set.
        map.fitBounds()
        map.invalidate(true)

        val newStatus = routeTrip.status()
        // Map controls are disabled during any searching status; controlsEnabled is written on
        // every pass, but visibility is recomputed only when the shown state flips.
        val showControls = !TripStatuses.SEARCHING.contains(newStatus)
        val viewState = map.state
        viewState.controlsEnabled.set(showControls)
        if (map.controlsShown != showControls) {
            map.controlsShown = showControls
            val inset = map.bottomInset
            val visibility = if (showControls) map.visibilityFor(inset) else ControlsVisibility.INVISIBLE
            viewState.controlsVisibility.set(visibility)
        }

        // Emits the updated trip to the tripStateSubject pipelines, then restarts or resets the
        // ETA countdown for the new status.
        this.tripStateSubject.onNext(this.tripState)
        this.updateTimers()

        // The arrival check is armed only for STARTED, only if not already scheduled, and only
        // when both the start time and the arrival timeout are known.
        if (this.tripState.status() == started) {
            val timer = this.arrivalTimer
            if (!timer.scheduled) {
                val startedAt = this.tripState.startedAt()
                val timeoutTrip = this.tripState
                val timeout = Optional.ofNullable(
                    if (timeoutTrip.details().settings.arrivalTimeout != null) {
                        timeoutTrip.details().settings.arrivalTimeout.millis
                    } else {
                        null
                    }
                )
                // Schedules the arrival check relative to the trip's start time.
                if (startedAt != null && timeout.isPresent) {
                    // delay = timeout + (startedAt - now), i.e. the time left until start plus
                    // timeout; e.g. started 60000 ms ago with a 300000 ms timeout gives 240000.
                    val remaining = startedAt - System.currentTimeMillis()
                    val delay = timeout.get() + remaining
                    timer.scheduled = true
                    this.appComponent.mainHandler().postDelayed(timer, delay)
                }
            }
        }
    }

    /**
     * Maps the status to a screen step and updates the search indicator; the SEARCHING set is
     * checked first, so a status in that set always yields SEARCH.
     */
    fun updateTripState() {
        val status = this.tripState.status()
        val step: TripScreenStep? = if (TripStatuses.SEARCHING.contains(status)) {
            TripScreenStep.SEARCH
        } else if (status == TripStatus.CANCELLED_SEARCH_EXCEEDED) {
            TripScreenStep.CANCELLED
        } else if (status == TripStatus.ARRIVED) {
            TripScreenStep.ARRIVED
        } else if (TripStatuses.ASSIGNED.contains(status)) {
            // An assigned trip whose previous order has an id and is not completed shows
            // COMPLETING_PREVIOUS_ORDER instead of STARTED.
            val previous = tripState.details().previousOrder
            if (previous != null && previous.orderId != null && !previous.completed) {
                TripScreenStep.COMPLETING_PREVIOUS_ORDER
            } else {
                TripScreenStep.STARTED
            }
        } else if (TripStatuses.TRANSFERRING.contains(status)) {
            TripScreenStep.TRANSFERRING
        } else if (status == TripStatus.REVIEW_SUMMARY) {
            TripScreenStep.REVIEW_SUMMARY
        } else {
            null
        }
        // A status matching none of the branches sends no step, so the view keeps its previous
        // one.
        if (step != null) {
            this.update(TripViewCommand.SET_TRIP_STATE, step)
        }
        val map = this.mapView
        val itinerary = this.tripState.details().itinerary
        val firstStop: Stop? = if (itinerary != null && itinerary.stopCount() > 0) itinerary.stopAt(0) else null
        // The search is shown at the trip's first stop: a trip pushed without an itinerary (not
        // booked in this session) has none, and shows no search indicator.
        if (step == TripScreenStep.SEARCH && firstStop != null) {
            val pickupLocation = firstStop.location
            val indicator = map.searchIndicator
            indicator.location = pickupLocation
            // indicator.update() runs only when visibility changes; moving the location alone does
            // not call it.
            if (!indicator.visible) {
                indicator.visible = true
                indicator.update()
            }
        } else {
            val indicator = map.searchIndicator
            if (indicator.visible) {
                indicator.visible = false
                indicator.update()
            }
        }
    }

    /**
     * STARTED starts the countdown from startedAt; TRANSFERRING with a pending delay counts to the
     * transferring time plus that delay; every other case stops the ticks and clears end time,
     * ticks and text before redrawing.
     */
    fun updateTimers() {
        var startTime: Long? = null
        val status = this.tripState.status()
        val timer = this.etaTimer
        if (status == TripStatus.STARTED) {
            timer.start(tripState.startedAt())
        } else if (status == TripStatus.ARRIVED) {
            if (timer.running) {
                val tick = timer.tickRunnable
                timer.handler.removeCallbacks(tick)
                timer.running = false
            }
            timer.endTime = null
            timer.ticks = 0
            timer.text = null
            timer.render()
        } else if (status == TripStatus.TRANSFERRING) {
            // e.g. pendingDelayMillis 120000 and a local transferring time of 1000000 give
            // timer.start(1120000).
            if (this.pendingDelayMillis != null) {
                val trip = this.tripState
                val entry = trip.statusEntry(TripStatus.TRANSFERRING, true)
                if (entry != null) {
                    val timestamp = entry.timestamp
                    startTime = trip.clock.toLocal(timestamp)
                }
                val start: Long = startTime!!
                timer.start(this.pendingDelayMillis!! + start)
                return
            }
            if (timer.running) {
                val tick = timer.tickRunnable
                timer.handler.removeCallbacks(tick)
                timer.running = false
            }
            timer.endTime = null
            timer.ticks = 0
            timer.text = null
            timer.render()
        } else {
            if (timer.running) {
                val tick = timer.tickRunnable
                timer.handler.removeCallbacks(tick)
                timer.running = false
            }
            timer.endTime = null
            timer.ticks = 0
            timer.text = null
            timer.render()
        }
    }

    /**
     * Tips are offered only when settings allow tips, the itinerary lists CREDIT_CARD among its
     * payment methods and at least one card is stored; a missing settings or itinerary object
     * makes hasCard false.
     */
    fun updateTipsInfo() {
        val trip = this.tripState
        val settings = trip.details().settings
        val itinerary = trip.details().itinerary
        val hasCard = settings != null && settings.tipsAllowed && itinerary != null && ListUtils.asCollection(
            itinerary.paymentMethods ?: ArrayList()
        ).contains(
            PaymentMethod.CREDIT_CARD
        ) && (paymentState.value as CardsHolder).tripFilter.cards.values.isNotEmpty()

        val suggestedTips = tripState.tipAmount()

        val tipOptions = TripWorker.tipOptions

        val tipsInfo = TipsInfo(
            hasCard,
            suggestedTips,
            tipsEdited
        )
        this.update(TripViewCommand.SET_TIPS_INFO, tipsInfo)
    }

    /**
     * Builds the operations menu from coupon state, account type and status, and sends it in a
     * single SHOW_TRIP_OPERATIONS update.
     */
    fun updateTripOperations() {
        val items = ArrayList<OperationItem>()

        var hasActiveDisposable = false
        val disposable = orderDisposable
        if (disposable != null) {
            hasActiveDisposable = !disposable.isDisposed
        }
        // The coupon entry is offered only when no coupon load is pending and the itinerary's
        // account types do not include CORPORATE_ACCOUNT.
        if (!hasActiveDisposable) {
            val accountTypes = tripState.details().itinerary?.accountTypes
            if (!(accountTypes ?: ArrayList()).contains(PaymentMethod.CORPORATE_ACCOUNT)) {
                val currentCoupon = coupon
                val operation = if (currentCoupon != null) TripOperation.CHANGE_COUPON else TripOperation.USE_COUPON

                items.add(OperationItem(operation, currentCoupon))
            }
        }

        // Share and details are added on every call; e.g. an assigned non-corporate trip with a
        // loaded coupon and no pending load yields CHANGE_COUPON, SHARE_ORDER, SHOW_TRIP_DETAILS,
        // CANCEL_TRIP.
        items.add(OperationItem(TripOperation.SHARE_ORDER, null))
        items.add(OperationItem(TripOperation.SHOW_TRIP_DETAILS, null))

        // Cancelling is offered only while the status is in the ASSIGNED set.
        if (TripStatuses.ASSIGNED.contains(
                tripState.status()
            )
        ) {
            items.add(OperationItem(TripOperation.CANCEL_TRIP, null))
        }

        this.update(TripViewCommand.SHOW_TRIP_OPERATIONS, items)
    }

    override fun getTransitionType(): TransitionType {
        if (isRightToLeft) {
            return TransitionType.RIGHT_TO_LEFT
        }
        return defaultTransition
    }

    /**
     * Dispatches on the ordinal of TripScreenEventType, so reordering that enum changes which branch
     * runs. The payload type depends on the branch: a Double for 3 and a TripOperation for 5.
     */
    override fun handleEvent(event: RouteEvent) {
        val tripEvent: RouteEvent = event as TripEvent
        val ordinal = (tripEvent.type as TripScreenEventType).ordinal
        val compositeDisposable = disposables
        val launcher = contactHandler
        val payload = tripEvent.payload
        when (ordinal) {
            // Tracks the tap, then calls the driver number picked by the launcher; nothing is
            // dialed if it returns null.
            0 -> {
                Analytics.track("Order_Call")
                val contact = launcher.pickContact(tripState.driver.phones())
                if (contact != null) {
                    launcher.call(contact)
                }
            }

            // Opens the in-app chat when the order has chat enabled; otherwise falls back to an
            // SMS to a picked driver number.
            1 -> {
                val details = tripState.details()
                if (details != null && details.chatEnabled) {
                    Analytics.track("Chat_IconTap")
                    val actions = this.contactActions
                    val trip = tripState
                    compositeDisposable.addAll(
                        actions.show(this, TripDialogFactory(actions, trip, 6), DialogResultMapper(actions, 30))
                            .subscribe()
                    )
                } else {
                    Analytics.track("Order_SMS")
                    val contact = launcher.pickContact(tripState.driver.phones())
                    if (contact != null) {
                        launcher.sendSms(contact)
                    }
                }
            }

            2 -> {
                val tracker = AnalyticsConstants.version
                Analytics.track("Trip_TipsChange")
                tipsEdited = true
                updateTipsInfo()
            }

            // The edit flag is cleared first, and progress is shown before the request is built.
            3 -> {
                tipsEdited = false
                val newTipAmount = payload as Double

                DisposableUtils.dispose(tipsDisposable)
                update(TripViewCommand.SHOW_PROCESSING_PROGRESS, true)

                val delegate = tipUseCase
                val trip = tripState
                // The service is called only when the amount differs from the trip's current tip;
                // otherwise an already-complete Completable still runs the finally action to end
                // the progress.
                val completable: Completable = if (newTipAmount != trip.tipAmount()) {
                    val service = (delegate.target as TipsServiceWrapper).service as TipsService
                    service.updateTip(trip.details().id, trip.couponId(), newTipAmount)
                } else {
                    Completable.complete()
                }
                val tracker = eventTracker
                // Errors go to the tracker and to TripConsumer 12, then onErrorComplete swallows
                // them, so the bare subscribe() never receives an error.
                tipsDisposable = completable
                    .doFinally(
                        TripAction(
                            this,
                            2
                        )
                    )
                    .doOnError(
                        ErrorConsumer(tracker, 4)
                    )
                    .doOnError(TripConsumer(this, 12))
                    .onErrorComplete(
                        Functions.alwaysTrue()
                    )
                    .subscribe()

                val tracker2 = AnalyticsConstants.version
                Analytics.trackWithParams(
                    "Trip_TipsChangeAmountSelect",
                    DoubleParam(0, newTipAmount)
                )
            }

            // Builds a call request from the trip and shows it as a dialog whose result goes to
            // TripConsumer 0.
            4 -> {
                val actions = this.contactActions
                val callRequest = CallRequests.forTrip(tripState)
                val dialogFactory = RouteDialogFactory(actions, callRequest, 1)
                val resultMapper = DialogResultMapper(actions, 4)
                compositeDisposable.addAll(
                    actions.dialogShower.showForResult(this, dialogFactory, resultMapper)
                        .subscribe(TripConsumer(this, 0))
                )
            }

            5 -> {
                // Dispatches on the ordinal of TripOperation, so the branches follow that enum's
                // declaration order.
                when ((payload as TripOperation).ordinal) {
                    0 -> {
                        val actions = this.contactActions
                        val dialogFactory = SimpleDialogFactory(actions, 17)
                        val resultMapper = DialogResultMapper(actions, 18)
                        val result = actions.dialogShower.showForResult(this, dialogFactory, resultMapper)
                            .filter(ResultFilter(2))
                        compositeDisposable.addAll(
                            result.flatMapCompletable(TripPredicate(this, 3)).subscribe()
                        )
                    }

                    1 -> {
                        val actions = this.contactActions
                        val trip = tripState
                        compositeDisposable.addAll(
                            actions.show(this, TripDialogFactory(actions, trip, 10), DialogResultMapper(actions, 10))
                                .subscribe()
                        )
                    }

                    2 -> {
                        val actions = this.contactActions
                        val trip = tripState
                        compositeDisposable.addAll(
                            actions.show(this, TripDialogFactory(actions, trip, 12), DialogResultMapper(actions, 15))
                                .subscribe(TripAction(this, 3))
                        )
                    }

                    // Looks up a saved card for the order, showing progress while it runs and
                    // clearing it in a finally action.
                    3 -> {
                        val holder = this.orderSource
                        val orderId = tripState.details().id
                        val savedCards = holder.value as SavedCardSource
                        val cardStore = savedCards.cardStore as CardStore
                        // The card store is tried first; Single.defer means the SavedCardSource
                        // lookup is only built when the store returns nothing.
                        val cachedCard = Maybe.fromCallable(CardCallable(10, cardStore, orderId))
                        val savedCard = cachedCard.switchIfEmpty(Single.defer(CardSupplier(0, savedCards, orderId)))
                        val withProgress = savedCard.doOnSubscribe(TripConsumer(this, 10))
                        compositeDisposable.addAll(
                            FinallySingle(withProgress, TripAction(this, 0)).subscribe(TripConsumer(this, 11))
                        )
                    }

                    4 -> {
                        this.refreshStatus()
                    }

                    else -> {
                    }
                }
            }

            6 -> {
                this.refreshStatus()
            }

            // One number is dialed directly; with two or more, the first two are offered in a
            // chooser. The Trip_SOS event below is tracked in every case, including an empty list.
            7 -> {
                val contacts = sosNumbers.numbers
                if (contacts.size == 1) {
                    launcher.dial(contacts[0] as String)
                    val mode = SendMode.INSTANTLY
                    Analytics.trackWithParams("Trip_SOSCalled", ModeParam(mode, 12))
                } else if (contacts.size > 1) {
                    val actions = this.contactActions
                    val first = contacts[0] as String
                    val second = contacts[1] as String
                    compositeDisposable.addAll(
                        actions.show(this, StringScreenSupplier(actions, first, second, 1), dialogs.DialogCallback(actions, 26))
                            .subscribe()
                    )
                }
                val tracker = AnalyticsConstants.version
                Analytics.trackWithParams(
                    "Trip_SOS",
                    StringParam("active", 1)
                )
            }

            8 -> {
                onBack()
            }

            9 -> {
                val tracker = AnalyticsConstants.version
                Analytics.track("DEV_Order_Recreate")
                // The itinerary is saved and navigation set before onBack, so the back path runs
                // with RECREATE_ORDER already chosen.
                this.recreatedOrder = tripState.details().itinerary
                navigation = NextScreen.RECREATE_ORDER
                onBack()
            }

            // Clears the trip's pickup, then leaves toward the pickup-location screen.
            10 -> {
                val trip = tripState
                if (trip != null) {
                    trip.clearPickup()
                }
                navigation = NextScreen.PICKUP_LOCATION
                onBack()
            }

            // Opens the system notification settings for this app via IntentLauncher.startSafely,
            // which also receives a message string from resources.
            11 -> {
                val contextHolder = appComponent.appContext()
                val logger = Loggers.DEFAULT
                val intent = Intent()
                val sdkInt = Build.VERSION.SDK_INT
                val context: Context = contextHolder.context
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // API 26 and above take the package in the standard APP_PACKAGE extra; older
                // versions use the app_package and app_uid extras.
                if (sdkInt > 25) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val message = context.getString(2131886125)
                IntentLauncher.startSafely(context, intent, message)
            }

            else -> {
            }
        }
    }
}
