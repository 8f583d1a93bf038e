/*
 * Drives the order screen: it listens to the order state, the route's waypoints and the trip
 * session, and turns them into signals for the view, such as the cost shown, whether confirming is
 * allowed and which stop to choose. initDependencies fills navigator, fareInfo, tripStore and
 * interactor; tripStore must be set before onAttach, which reads its store. onAttach starts every
 * subscription and collects it in disposables, and onDetach stops the route calculator and
 * re-resolves points picked on the map or from the device location. Booking starts in onEvent,
 * runs through loadRouteOrConfirm and ends in confirmBooking. selectedOption, the ready flags and
 * waypointStates are shared state that later calls read.
 */
package app.order;

import app.util.CollectionUtils;
import app.util.LoadResult;
import app.util.LocationUtils;

import app.signup.DeferredCreator;
import app.signup.TripStatusHolder;

import factory.Dependencies;
import factory.FailureHandler;
import factory.FallbackHandler;
import factory.OrderRequest;

import holders.HandlerHolder;

import signals.CostInfo;
import signals.Signal;
import signals.SignalType;

import app.order.OrderEvent;
import events.OrderEventType;

import app.util.helpers.Utils;

import com.google.firebase.messaging.q_2;

import app.messages.Itinerary;
import app.messages.Offer;
import app.messages.OfferFlag;
import app.messages.TransferRecord;

import app.dispatch5.Dispatcher;
import app.context.ScreenContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDefer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import mutations.ViewMutator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.payment.CheckoutViewModel;
import app.payment.EqualityCheck;

import app.topup.CallbackConsumer;

import app.passenger.events.DataSourceProvider;

import app.booking.DeliveryOrderLoader;
import app.booking.DispatchAction;
import app.navigation.Navigator;
import app.booking.filter.OrderStream;

import app.functions.BiFactory;

import app.registration.OptionalMapper;

import app.route.RouteItem;
import app.route.RouteStream;

import app.ride.EmptyPayment;

import app.order.flow.NavigationAction;
import app.order.flow.OrderMappers;
import app.order.flow.OrderScreen;

import app.di.AppComponent;

import app.core.ApplicationComponent;

import trips.Trip;
import trips.TripSession;

import app.connection3.ActionTask;

import tracking.BookingConfirmedEvent;
import metrics.EventIds;

import analytics.Analytics;

import app.pickup.TripInfo;

import location.LocationServicesResult;

import transition.TransitionType;

import app.routing.Route;
import app.route.RouteEvent;

import pricing.PriceCache;
import storage.StorageModule;

import display.Displayable;

import ui.passenger.PassengerScreen;
import ui.passenger.PassengerScreenState;

import referrer.InstallReferrerListener;


import app.values.ValueSubject;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import model.Money;
import geo.PickedPlace;
import app.predictions.PlaceDetails;

import handlers.ConfirmStateSupplier;
import handlers.OrderSourceObserver;
import handlers.PresenterAction;
import handlers.PresenterCallback;
import handlers.PresenterConsumer;
import handlers.PresenterOperator;

import listeners.PresenterHandle;

import routing.RouteCalculator;

import places.Geocoder;

import util.Lists;
import reactive.RxUtils;

import nullability.Values;

import pricing.PriceOption;
import pricing.PriceTable;

import orders.OrderRequests;

import filters.StopFilter;

import sorting.DistanceComparator;

import offers.FlagCollector;

import selection.StopChoice;

import strings.OrderTexts;


/**
 * Order screen presenter.
 */
public final class OrderPresenter extends screens.BasePresenter {
    /**
     * Source of most streams the presenter follows, such as form state, prices, company info,
     * events and search state.
     */
    public final OrderStream state;
    public final RouteStream waypoints;
    public final RouteCalculator routeCalculator;
    public final TripStatusHolder waypointMapper;
    /**
     * Owning page step; onDetach refreshes its order state when the screen is left to pick the
     * pickup location.
     */
    public final OrderPageStep flowComponent;
    /**
     * Set once from Utils.hasPositiveLimit on the order stream; when true, loadRouteOrConfirm goes
     * straight to confirmBooking and skips the tariff dialog.
     */
    public final boolean tollsEnabled;
    /**
     * Tariff list and service id set are taken once in the constructor, so they hold the values
     * the stream had at that moment.
     */
    public final List stopList;
    public final HashSet stopIds;
    /**
     * Handle whose owner is cast back to this presenter in onEvent when it sorts stop points and
     * inserts a picked place.
     */
    public final PresenterHandle listener = new PresenterHandle(this, 10);
    /**
     * Starts at FALSE; setPending pushes each change, and the confirm state built in onAttach
     * reads it.
     */
    public final BehaviorSubject loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * Starts at TRUE and is passed, like loadingSubject, to the confirm state supplier.
     */
    public final BehaviorSubject readySubject = BehaviorSubject.createDefault(Boolean.TRUE);
    public final boolean showCost;
    /**
     * Null until onPriceSelected finds an option for the current company; confirmBooking takes its
     * total as the fare and loadRouteOrConfirm passes it to the tariff dialog.
     */
    public PriceOption selectedOption = null;
    public app.dispatch.Dispatchers navigator;
    public Dependencies interactor;
    public InstallReferrerListener fareInfo;
    public Trip activeStop;
    public HandlerHolder tripStore;
    /**
     * One-shot flag: the next confirmBooking clears it and refreshes the drivers before it sends
     * the order.
     */
    public boolean needsReset;
    /**
     * updateConfirmAllowed requires all four flags, so vehicleReady starting at false keeps
     * confirming off until something sets it.
     */
    public boolean pickupReady = true;
    public boolean dropoffReady = true;
    public boolean paymentReady = true;
    public boolean vehicleReady = false;
    /**
     * Waypoint state names that updateConfirmAllowed checks for pickup and drop-off validity.
     */
    public Set waypointStates;
    /**
     * Run once by the location-services event, then cleared.
     */
    public Runnable pendingAction;
    /** The settings, picked places and map moves the screen follows. */
    public final TripSession tripSession = TripSession.of(host);

    /**
     * Returns the same session instance every time; the constructor reads it because field
     * initializers have already run once super returns.
     */
    public TripSession session() {
        return tripSession;
    }

    /** The work now running that the screen waits for (such as "confirmBooking"), or null. */
    public String pendingTag;

    /** Marks the work named tag as running or done; the confirm state shows loading meanwhile. */
    public final void setPending(boolean pending, String tag) {
        // The tag is kept only while work runs; setPending(true, "cancelRequestingDriver") stores
        // that tag and emits TRUE, and any later setPending(false, tag) clears it to null.
        pendingTag = pending ? tag : null;
        loadingSubject.onNext(Boolean.valueOf(pending));
    }

    /**
     * Create a presenter for the order screen.
     *
     * @param step owning page step
     * @param holder resource holder for this screen
     * @param stream order state
     */
    public OrderPresenter(OrderPageStep step, ScreenContext holder, OrderStream stream) {
        // Must run first; tripSession, listener and both subjects are set by field initializers
        // right after it, before the rest of this body.
        super(holder);
        flowComponent = step;
        state = stream;
        TripSession component = session();
        ApplicationComponent component2 = appComponent;
        biFactory = new layout.LayoutConfig(3);
        // Built from the app component's context, navigator and event logger; onEvent feeds it
        // location-services results.
        waypointMapper = new TripStatusHolder(component2.getContext(), component2.navigator(),
                component2.eventLogger);
        // The route is taken from the order stream itself, so both see the same waypoints.
        waypoints = stream.session;
        tollsEnabled = Utils.hasPositiveLimit(stream);
        stopIds = Utils.collectServiceIds(stream);
        stopList = Utils.getAvailableTariffs(stream);
        routeCalculator = new RouteCalculator(new PresenterConsumer(this, 1));
        Boolean value = ((TransferRecord) component.config).costVisible;
        // A null costVisible counts as false, so cost signals are sent only when the setting is
        // TRUE.
        showCost = value == null ? false : value.booleanValue();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Stops route work first so nothing recalculates on a detached screen.
        routeCalculator.stop();
        RouteStream waypoints = this.waypoints;
        // Re-resolution happens only when the route is marked closed, and the mark is cleared
        // before the loop.
        if (waypoints.closed) {
            waypoints.closed = false;
            int index = 0;
            // The count is read once, so items added while the loop runs are not visited.
            int count = ((ArrayList) waypoints.store).size();

            while (index < count) {
                RouteItem waypoint = waypoints.getItem(index);
                AddressBuilder point = waypoint.address;
                AddressType type = point == null ? null : point.type;

                // Only points placed on the map or taken from the device location get a new
                // lookup; typed address points keep their text.
                if (type == AddressType.POINT_ON_MAP || type == AddressType.LOCATION) {
                    GeoPoint geoPoint = LocationUtils.toGeoPoint(waypoint.getPoint());
                    // A closed route gets an empty Maybe, otherwise the route's owner resolves the
                    // point to an address.
                    Maybe maybe = waypoints.closed ? MaybeEmpty.INSTANCE : ((app.geocoder.AddressResolver)
                            waypoints.owner).resolve(geoPoint);

                    // True when the old lookup was already disposed or the point already had an
                    // address; in that case the address is wiped below and the view is told to
                    // redraw.
                    boolean flag = (waypoint.subscription != null && waypoint.subscription.isDisposed()) || (point == null ? null : point.address) != null;
                    waypoint.resolution = maybe;
                    // The old lookup is disposed before the new one starts, so two results can't
                    // race to fill the same point.
                    RxUtils.dispose(waypoint.subscription);
                    if (waypoint.resolution != null) {
                        waypoint.subscribeResolution();
                    } else if (waypoint.subject != null) {
                        // Without a new lookup, the subject is completed and dropped so its
                        // observers finish instead of waiting.
                        waypoint.subject.onComplete();
                        waypoint.subject = null;
                    }
                    if (flag) {
                        if (point != null) {
                            point.address = null;
                        }

                        RouteStream owner = waypoint.route;
                        if (owner != null) {
                            int i = 0;
                            int c = ((ArrayList) owner.store).size();

                            // Compares by identity and notifies every index holding this same
                            // item, so a point listed twice is redrawn at both places.
                            while (i < c) {
                                if (owner.getItem(i) == waypoint) {
                                    owner.notifyItemChanged(i, waypoint);
                                }
                                i++;
                            }
                        }
                    }
                }

                index++;
            }
        }

        // Leaving to pick the pickup location resets a finished restriction prompt, detaches it
        // from the order state and refreshes that state.
        if (navigationAction == NavigationAction.PICKUP_LOCATION) {
            CheckoutViewModel owner = flowComponent.orderState;
            RootFlow marker = owner.restrictionPrompt;
            if (marker != null) {
                if (marker.finished) {
                    // Clearing finished before reset lets RootFlow.finish act again, since it does
                    // nothing while finished is true.
                    marker.finished = false;
                    marker.reset();
                }

                owner.restrictionPrompt = null;
            }

            owner.refresh();
        }
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        TripSession component = this.session();
        ViewMutator mutator = new ViewMutator(this, 3);
        // Registers the view mutator so view events reach this presenter.
        viewCallbacks.register(mutator);
        RouteStream waypoints = this.waypoints;
        // The first waypoint is the pickup and becomes the route calculator's origin, so the route
        // is expected to have a first point here.
        RouteItem source = waypoints.getItem(0);
        AddressBuilder point = source.address;
        RouteCalculator routeCalculator = this.routeCalculator;
        routeCalculator.setOrigin(point);
        Object notifyType = session().config;
        TransferRecord flag = (TransferRecord) notifyType;
        // A locked confirm passes enabled = false to the confirm state supplier.
        boolean enabled = !flag.confirmLocked;
        Boolean tollsFlag = flag.tollsNotIncluded;
        SignalType message = SignalType.NOTIFY_TOLLS_NOT_INCLUDED;
        Boolean tripInfo = tollsFlag;
        // Publishes the tolls-not-included setting as it is, which can be null.
        publish(new Signal(message, tripInfo));
        OrderStream deferredValue = this.state;
        ((Optional) Values.current(deferredValue.companyInfo)).ifPresent(new PresenterConsumer(this, 0));
        // The price the summary estimated for the order's class is the selected option (the driver bonus page adds to it), shown
        // again as it changes.
        disposables.add(((Observable) deferredValue.priceTable).subscribe(table -> onPriceSelected((Optional) table)));
        // Each stream below is subscribed here and collected in disposables at the end, beside the
        // price subscription added above.
        Disposable driverSearcher = (Disposable)
                ((Observable)
                        deferredValue.driverSearcher.valueStream).subscribe(new PresenterCallback(this, 5));
        Disposable deferredValue2 = (Disposable)
                ((Observable)
                        deferredValue.deferredValue.get()).doOnNext(new PresenterCallback(this, 7))
                        .subscribe(new PresenterCallback(this, 8));
        Disposable orderSource = (Disposable)
                ((Observable)
                        deferredValue.orderSource.updates).doOnNext(new PresenterCallback(this,
                        9)).subscribe(new PresenterCallback(this, 10));
        EqualityCheck searchState = new EqualityCheck(14);
        BehaviorSubject waypointChanges = routeCalculator.waypointChanges;
        waypointChanges.getClass();
        Function function = Functions.identity();
        // Waypoint changes are first deduplicated with EqualityCheck(14); switchMapCompletable
        // then cancels the work started for a change as soon as the next change arrives.
        ObservableDistinctUntilChanged observerableDistinctUntilChanged = new ObservableDistinctUntilChanged(waypointChanges, function, searchState);
        Observable map = observerableDistinctUntilChanged.map(new OrderMappers(12));
        Observable deferredValue3 = map.doOnNext(new PresenterCallback(this, 11));
        PresenterOperator mutator1 = new PresenterOperator(this, 2);
        Disposable extrasFilter = (Disposable)
                (new ObservableSwitchMapCompletable(deferredValue3, mutator1, false)).subscribe();
        OrderMappers eventFilter = new OrderMappers(8);
        PublishSubject events = deferredValue.events;
        events.getClass();
        ObservableFilter source2 = new ObservableFilter(events, eventFilter);
        Integer index = 0;
        RouteItem item = waypoints.getItem(0);
        Observable values = Observable.just(new LoadResult(index, item));
        // concat emits LoadResult(0, pickup point) first, so the handler sees the pickup before
        // any filtered order event.
        Observable deferredValue4 = Observable.concat(values, source2);
        Disposable mutator2 = deferredValue4.subscribe(new
                PresenterCallback(this, 0));
        PresenterOperator updateString = new PresenterOperator(this, 0);
        // flatMap with Integer.MAX_VALUE puts no limit on how many place-selection lookups run at
        // once, and results arrive in completion order.
        Observable mutator4 = component.placeSelections.flatMap(updateString, Integer.MAX_VALUE);
        OrderMappers toCallback = new OrderMappers(9);
        mutator4.getClass();
        ObservableFilter callback = new ObservableFilter(mutator4, toCallback);
        Disposable subscriber = (Disposable)
                callback.subscribe(new PresenterCallback(this, 1));
        OrderMappers id = new OrderMappers(10);
        PublishSubject mutator5 = component.mapMoves;
        mutator5.getClass();
        ObservableFilter event = new ObservableFilter(mutator5, id);
        // Filtered map moves and map-idle events share one stream, and PresenterOperator 1 then
        // decides which of them reach callback 3.
        Observable deferredValue5 = Observable.merge(event, component.mapIdle);
        PresenterOperator action = new PresenterOperator(this, 1);
        deferredValue5.getClass();
        ObservableFilter input = new ObservableFilter(deferredValue5, action);
        Disposable deferredValue6 = (Disposable)
                input.subscribe(new
                        PresenterCallback(this, 3));
        // Device locations from the trip store go to the route calculator; tripStore is null
        // unless initDependencies ran first.
        Disposable waypointUpdates = (Disposable)
                ((DataSourceProvider) tripStore.store).observeLocation().subscribe(new
                        CallbackConsumer(routeCalculator, 21));

        OrderStream model = this.state;
        boolean isTollsEnabled = this.tollsEnabled;

        BehaviorSubject routes = routeCalculator.routes;
        BehaviorSubject loadingSubject = this.loadingSubject;
        BehaviorSubject readySubject = this.readySubject;
        // The confirm button state combines routes, order state, loading, the lock, readiness and
        // tolls; defer builds it when subscribed, and distinctUntilChanged drops states equal to
        // the last one.
        ConfirmStateSupplier factory = new ConfirmStateSupplier(routes, model, loadingSubject, enabled,
                readySubject, isTollsEnabled);
        Disposable deferredValue7 = new ObservableDefer(factory)
                .distinctUntilChanged(function)
                .subscribe(new PresenterCallback(this, 4));

        model = this.state;
        Observable taskExecutor = (Observable) model.searchState.valueStream;
        OrderMappers result = new OrderMappers(11);
        taskExecutor.getClass();
        // Each search-state value maps to a Maybe; empty ones produce nothing for callback 6.
        ObservableFlatMapMaybe calculator = new ObservableFlatMapMaybe(taskExecutor, result, false);
        Disposable deferredValue8 = (Disposable)
                calculator.subscribe(new
                        PresenterCallback(this, 6));
        // The subscriptions end up in one composite, so disposing it ends them together.
        disposables.addAll(driverSearcher, deferredValue2, orderSource, extrasFilter, mutator2, subscriber,
                deferredValue6, waypointUpdates, deferredValue7, deferredValue8);
    }

    @Override
    public final void initDependencies(AppComponent component) {
        // The parent component supplies the account route and the session repository used below.
        AppComponent parent = (AppComponent) component.parent;
        Route route = parent.getAccountManager();
        Utils.requireNonNullReturn(route);
        // Sets up the screen header: back arrow, title, two hidden indicators, then stop texts and
        // icons from the display model.
        PassengerScreen screen = new PassengerScreen(route, 0);
        OrderTexts screenState = screen.texts.provide();
        PassengerScreen.Header stopsModel = screen.displayModel();

        Object stepIndicatorParams = screen.viewState;
        PassengerScreenState query = ((PassengerScreenState) stepIndicatorParams);
        query.locationListener.setValue(screen.icons.get("ARROW_LEFT"));
        query.locationListener.setText(screenState.screenTitle());
        query.connectivityListener.setVisible(false);
        query.waypointWatcher.setVisible(false);
        String key = stopsModel.title();
        query.stopsModel.setText(key);
        query.confirmState.setText(stopsModel.subtitle());

        query.placeHolder.setValue(stopsModel.leadingIcon());
        query.couponWatcher.setValue(stopsModel.trailingIcon());
        query.faresModel.setValue(screenState.faresIcon());
        AppComponent provider = component;
        screen.navigator = (Navigator) provider.cacheProvider.get();
        // The configured screen, with its navigator from the cache provider, becomes this
        // presenter's view presenter.
        presenter = screen;

        Object popup = component.settings.get();
        navigator = provider.getDispatchers();
        fareInfo = new InstallReferrerListener(component.paymentsModule);
        DataSourceProvider dataSource = ((AppComponent) component.parent).sessionRepository;
        Utils.requireNonNullReturn(dataSource);
        // Wraps the session repository; onAttach subscribes to locations from its store.
        tripStore = new HandlerHolder(dataSource, 9);
        Utils.requireNonNullReturn(parent.createStorageHelper());

        Object loader = component.dialogsModule;
        // The interactor opens the dialogs used by loadRouteOrConfirm and by order events 1 and 6.
        Dependencies handler = ((q_2) loader).d();
        Utils.requireNonNullReturn(handler);
        interactor = handler;
    }

    public final void confirmBooking() {
        OrderStream state = this.state;
        Itinerary itinerary = (Itinerary) Values.current(state.formState);
        EmptyPayment payment = (EmptyPayment) RxUtils.valueOf(state.routeObservable);
        PriceOption option = selectedOption;
        // With no selected option the fare logged is null.
        Money fare = option == null ? null : option.total;
        int eventId = EventIds.DEFAULT_ID;
        Boolean tollsNotIncluded = ((TransferRecord) session().config).tollsNotIncluded;
        // Tolls count as included unless the order settings say they are not.
        boolean tollsIncluded = !Boolean.TRUE.equals(tollsNotIncluded);
        AddressBuilder source = waypoints.getSize() > 0 ? waypoints.getItem(0).address : null;
        // Pickup address, null when the route has no first point.
        Address3 address = source == null ? null : source.address;

        // The analytics event is logged before the order is sent, so it is recorded even if
        // creation fails.
        Analytics.logEvent("Booking confirmed",
                new BookingConfirmedEvent(itinerary, tollsIncluded, address, fare, payment));

        // Drivers are refreshed at most once per needsReset.
        if (needsReset) {
            needsReset = false;
            state.refreshDrivers();
        }

        // Creation completes first; confirm is subscribed only after it, and its errors pass
        // callback 13 before reaching callback 14, while creation errors go straight to 14.
        Disposable flatMapObservable = OrderRequests.create(state).flatMapCompletable(new PresenterOperator(this, 3)).andThen(OrderRequests
                .confirm(state).doOnError(new PresenterCallback(this, 13)))
                .subscribe(new PresenterAction(this, 1), new
                        PresenterCallback(this, 14));
        disposables.addAll(flatMapObservable);
    }

    /**
     * Confirms at once unless exactly one offer matches and tolls aren't enabled; with two
     * matching offers, tariffs is null and the booking goes straight to confirmBooking.
     */
    public final void loadRouteOrConfirm() {
        List routeInfo = Utils.getFilteredTariffs(state);
        List tariffs = routeInfo == null || routeInfo.size() != 1 ? null : ((Offer)
                routeInfo.get(0)).tariffs;
        if (tariffs == null || tollsEnabled) {
            confirmBooking();
        } else {
            Dependencies interactor = this.interactor;
            PriceOption option = selectedOption;
            interactor.getClass();
            // Otherwise a dialog opens with the single offer's tariffs and the selected option.
            DeferredCreator success = new DeferredCreator(interactor, tariffs, option, 2);
            FailureHandler failure = new FailureHandler(interactor, 24);
            Maybe result = (Maybe)
                    interactor.open(this, success, failure);
            OptionalMapper empty = new OptionalMapper(22);
            // The dialog result is flattened through OptionalMapper(22); doOnSuccess runs only for
            // a value, so an empty result skips callback 12.
            MaybeFlatten source = new MaybeFlatten(result, empty);
            Disposable waitingState = (Disposable)
                    source.doOnSuccess(new PresenterCallback(this, 12)).subscribe();
            disposables.addAll(waitingState);
            return;
        }
    }

    public final void onPriceSelected(Optional option) {
        // Nothing is sent unless showCost is set.
        if (showCost) {
            boolean enabled = option.isPresent();
            SignalType notifyType = SignalType.SHOW_COST;
            // An empty price table sends SHOW_COST with null so the view clears the cost.
            if (enabled == false) {
                emit(
                        notifyType,
                        null);
                return;
            }
            PriceTable source = (PriceTable) option.get();
            OrderStream state = this.state;
            List tariffList = (List) Values.current(state.extras);
            // Prices are looked up by a copy of the current extras list.
            List list = Lists.copyOf(tariffList);

            HashMap map = source.byTariff(list);
            Optional cost = (Optional) Values.current(state.companyInfo);
            boolean available = cost.isPresent();
            // Without company info the method returns with no signal and leaves selectedOption
            // unchanged.
            if (available == false) {
                return;
            }
            Object key = cost.get();
            PriceOption item = (PriceOption) map.get(key);
            // The option for the current company becomes the selection that booking uses later.
            selectedOption = item;
            Money price = item.price;
            Money total = item.total;
            CostInfo tally = new CostInfo(price, total);
            emit(
                    notifyType,
                    tally);
            return;
        }
    }

    public final void updateConfirmAllowed() {
        Set set = this.waypointStates;
        String[] states = new String[]{"STATE_PICKUP_WAYPOINT_OK", "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS"};
        List states1 = Arrays.asList(states);
        // Pickup passes on either of two state names and drop-off on any of three; any one present
        // is enough.
        boolean pickupOk = CollectionUtils.containsAny(set, states1);
        set = this.waypointStates;
        states = new String[]{"STATE_DROPOFF_WAYPOINTS_OK", "STATE_DROPOFF_WAYPOINTS_OK_EMPTY", "STATE_DROPOFF_WAYPOINTS_OK_WITHOUT_ADDRESS"};
        states1 = Arrays.asList(states);
        boolean dropoffValidated = CollectionUtils.containsAny(set, states1);

        // Needs both state checks and all four flags, so {"STATE_PICKUP_WAYPOINT_OK",
        // "STATE_DROPOFF_WAYPOINTS_OK_EMPTY"} with vehicleReady false sends ALLOW_CONFIRM false.
        boolean paymentOk = pickupOk && dropoffValidated && dropoffReady && paymentReady && pickupReady && vehicleReady;

        emit(SignalType.ALLOW_CONFIRM, paymentOk);
    }

    @Override
    public final TransitionType getTransition() {
        NavigationAction navigation1 = this.navigationAction;
        NavigationAction back = NavigationAction.BACK;
        TransitionType leftToRight = TransitionType.LEFT_TO_RIGHT;

        // Going back slides left to right; otherwise an active stop slides to the bottom, and with
        // none it is left to right again.
        if (navigation1 == back) {
            return leftToRight;
        }

        TransitionType out;
        out = (activeStop != null) ? TransitionType.TO_BOTTOM :
                leftToRight;
        return out;
    }

    @Override
    public final void onEvent(RouteEvent route) {
        RouteEvent event = (OrderEvent) route;
        // The event type's ordinal picks the case; only cases 0 and 5 break out to close(), every
        // other case returns.
        int ordinal = ((OrderEventType) event.type).ordinal();
        PresenterHandle receiver = this.listener;
        CompositeDisposable subscriptions = disposables;
        OrderStream state = this.state;
        Object payload = event.payload;
        switch (ordinal) {
            case 0:
                {
                    int eventId = EventIds.DEFAULT_ID;
                    // Logs the back action and then falls through to close().
                    Analytics.logAction("Order_Back");
                    break;
                }
            case 1:
                {
                    Dependencies interactor = this.interactor;
                    interactor.getClass();
                    // Opens the order request dialog; its subscription joins the presenter's
                    // disposables.
                    subscriptions.add(interactor.open(this, new OrderRequest(interactor, state, 0),
                            new FailureHandler(interactor, 6)).subscribe());
                    return;
                }
            case 2:
                {
                    HashSet set = Utils.collectServiceIds(state);
                    EmptyPayment payment = (EmptyPayment) RxUtils.valueOf(state.routeObservable);
                    // Service ids are filtered against the current ones and written back to the
                    // payment even when the result is empty.
                    Set stops = new HashSet(CollectionUtils.filter(payment.serviceIds, new StopFilter(19, payment, set)));
                    payment.serviceIds = stops;
                    if (CollectionUtils.isNotEmpty(stops)) {
                        OrderPresenter instance = (OrderPresenter) receiver.owner;
                        GeoPoint pickup = LocationUtils.toGeoPoint(instance.waypoints.getItem(0).getPoint());
                        ArrayList list = new ArrayList<>(stops);
                        // Stops are sorted by distance from the pickup point before the view is
                        // asked to choose one.
                        list.sort(new DistanceComparator(pickup, 1));
                        instance.emit(SignalType.REQUEST_SELECT_STOP_POINT, list);
                        return;
                    }
                    // With no stop to choose, booking continues directly.
                    loadRouteOrConfirm();
                    return;
                }
            case 3:
                {
                    int eventId = EventIds.DEFAULT_ID;
                    Analytics.logAction("Order_Cancel_Creation");
                    // Marks the cancel as pending so the confirm state shows loading until the
                    // dialog resolves.
                    this.setPending(true, "cancelRequestingDriver");
                    emit(SignalType.SHOW_ORDER_CANCEL_CONFIRMATION, null);
                    return;
                }
            case 4:
                {
                    ((Observable) state.orderSource.updates).subscribe(new OrderSourceObserver(this));
                    Optional enabled = Optional.of(Boolean.FALSE);
                    // After subscribing the order-source observer, the preferred-driver option is
                    // turned off.
                    state.preferredDriver.update(enabled);
                    return;
                }
            case 5:
                // Setting BACK before close() makes getTransition pick left to right.
                navigationAction = NavigationAction.BACK;
                break;
            case 6:
                {
                    LinkedList tariffs = Utils.getFilteredTariffs(state);
                    FlagCollector flagList = new FlagCollector();
                    if (CollectionUtils.isNotEmpty(tariffs)) {
                        Iterator item = tariffs.iterator();
                        while (item.hasNext()) {
                            // Collects the offer flags of every filtered offer; an empty list
                            // leaves the collector empty.
                            flagList.add((OfferFlag) item.next());
                        }
                    }
                    StopChoice source = new StopChoice(state, tariffs);
                    Dependencies interactor = this.interactor;
                    ValueSubject delay = state.delayMillis;
                    Objects.requireNonNull(delay);
                    // The stop-choice dialog reports a chosen delay through this consumer into
                    // state.delayMillis.
                    SwitchConsumer consumer = new SwitchConsumer(delay, 3);
                    interactor.getClass();
                    DeferredCreator stopResult = new DeferredCreator(interactor, source,
                            consumer, 5);
                    FallbackHandler onError = new FallbackHandler(interactor, 4);
                    subscriptions.add(interactor.open(this, stopResult, onError).subscribe());
                    return;
                }
            case 7:
                {
                    // A true payload picks the second pricing entry and false the first, so true
                    // requires at least two entries.
                    int selectedIndex = ((Boolean) payload).booleanValue() ? 1 : 0;
                    Optional tripInfo = (Optional) Values.current(state.pricing);
                    List pricingList = (List) tripInfo.get();
                    state.tripInfo.update(Optional.of((TripInfo) pricingList.get(selectedIndex)));
                    loadRouteOrConfirm();
                    return;
                }
            case 8:
                {
                    LocationServicesResult result = (LocationServicesResult) payload;
                    waypointMapper.update(result);
                    Runnable pendingAction = this.pendingAction;
                    if (pendingAction != null) {
                        // The pending action runs once and is cleared only after it returns.
                        pendingAction.run();
                        this.pendingAction = null;
                    }

                    return;
                }
            case 9:
                {
                    PickedPlace picked = (PickedPlace) payload;
                    receiver.getClass();
                    GeoPoint p1 = picked.location;
                    PlaceDetails callback = picked.details;
                    OrderPresenter instance = (OrderPresenter) receiver.owner;
                    String gap = instance.session().places.describe(callback);

                    // The picked place becomes an address point whose title and subtitle are both
                    // the place description.
                    AddressBuilder parcelable = new AddressBuilder(AddressType.ADDRESS_POINT);
                    parcelable.location = LocationUtils.toLocation(p1, 0.0F);
                    parcelable.title = gap;
                    parcelable.subtitle = gap;
                    RouteStream stops = instance.waypoints;
                    // Inserted at index 0, so the picked place becomes the new pickup and shifts
                    // the other points down.
                    stops.insertItem(0, stops.createItem(parcelable));
                    receiver.onWaypointsChanged();
                    return;
                }
            case 10:
                {
                    int eventId = EventIds.DEFAULT_ID;
                    Analytics.logAction("DEV_Order_Update_Price");
                    state.preferredDriver.update(Optional.of(Boolean.FALSE));
                    DeliveryOrderLoader loader = state.locationStream;
                    PriceCache cache = (PriceCache) ((StorageModule) loader.module).cache;
                    cache.getClass();
                    ActionTask task = new ActionTask(cache, 4);
                    Completable completable = new CompletableFromAction(task);
                    DispatchAction dispatch = new DispatchAction(loader, 0);
                    // The cache task runs first, then the loader's dispatch action, in sequence.
                    subscriptions.addAll(completable.andThen(new CompletableFromAction(dispatch)).subscribe());
                    return;
                }
            default:
                {
                    // Unknown event types are ignored and don't close the screen.
                    return;
                }
        }
        // Reached only from the back action and case 5.
        close();
    }
}
