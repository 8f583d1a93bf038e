/*
 * Lets the user pick one waypoint of an order on a map: index 0 is the pickup and any other index
 * is a drop-off. The constructor reads the current waypoint from the order session, and
 * initDependencies fills in the services the streams need. onStart builds one location chain: the
 * saved waypoint or a callable-derived location comes first, then deduplicated map selections.
 * That chain is fed three times through LocationFlowFunction, while combineLatest of confirmState
 * and the selector's ready state drives ScreenUpdateConsumer kind 0. onEvent logs the selection
 * and returns the picker as its result, or stores a location services result.
 */
package app.payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

import app.analytics.MapSelectEvent;
import app.booking.filter.OrderStream;
import app.callbacks.ScreenCallback;
import app.di.AppComponent;
import app.context.ScreenContext;
import locationevents.LocationEventResult;
import locationevents.LocationEvent;
import app.geo.InstallReferrerListener;
import app.handlers.HandlerHolder;
import app.map.WaypointSelector;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.order.flow.OrderScreen;
import app.passenger.events.DataSourceProvider;
import app.passenger.events.EventDispatcher;
import app.providers.GeoComponent;
import app.route.RouteEvent;
import app.state.StateFactory;
import location.LocationServicesResult;
import app.signup.TripStatusHolder;
import app.storage.StorageHelper;
import analytics.Analytics;
import app.util.helpers.Utils;
import app.viewstate.WaypointType;
import app.viewstate.WaypointViewState;

public final class WaypointPresenter extends OrderScreen {
    public final WaypointSelector selection;
    public final int waypointIndex;
    public final boolean isPickup;
    public final TripStatusHolder store;
    public final boolean hasPermission;

    /**
     * Starting at FALSE lets combineLatest emit as soon as the selector's readyState has a value.
     */
    public final BehaviorSubject confirmState = BehaviorSubject.createDefault(Boolean.FALSE);
    public Scheduler scheduler;
    public StorageHelper navigator;
    public InstallReferrerListener geoService;
    public HandlerHolder repository;
    /** Looks up the address of a map point (AvailabilityFunction2 kind 2). */
    public app.geo.AddressRepository cacheSource;
    public AddressBuilder waypoint;
    /**
     * Runs once when a location services result arrives; null means nothing is waiting.
     */
    public Runnable onDone;

    public WaypointPresenter(ScreenContext resources, OrderStream stream, int index) {
        super(resources);
        stateFactory = new StateFactory(27);
        var services = this.component;
        store = new TripStatusHolder(services.getContext(), services.navigator(), services.eventLogger);
        // Only index 0 counts as the pickup: only the pickup is checked with the geo service, and
        // only its confirm control starts disabled.
        isPickup = index == 0;
        waypointIndex = index;
        hasPermission = Utils.hasPositiveLimit(stream);
        selection = new WaypointSelector(new EventDispatcher(this, 25));
        var info = stream.session.getItem(index);
        // A missing session item also leaves waypoint null.
        waypoint = info == null ? null : info.address;
    }

    @Override
    public final void initDependencies(AppComponent component) {
        presenter = component.createDataManager();
        var parent = (AppComponent) component.parent;
        var provider = parent.getSessionRepository();
        Utils.checkNotNull(provider);
        repository = new HandlerHolder(provider, 9);
        var navigator = parent.createStorageHelper();
        Utils.checkNotNull(navigator);
        this.navigator = navigator;
        // The geo service comes from the component's context provider, cast to GeoComponent; the
        // other services come from the parent component.
        geoService = ((GeoComponent) component.contextProvider).getGeoService();
        cacheSource = parent.getAddressRepository();
        var scheduler = parent.getIoScheduler();
        Utils.checkNotNull(scheduler);
        this.scheduler = scheduler;
    }

    @Override
    public final void onStart() {
        super.onStart();
        callback = new ScreenCallback(this, 2);
        setViewState(WaypointViewState.ENABLE_CONFIRM, !isPickup);
        setViewState(WaypointViewState.SET_WAYPOINT_TYPE, waypointIndex == 0 ? WaypointType.PICKUP : WaypointType.DROPOFF);
        // Without a saved waypoint, start from the last known location.
        var address = waypoint;
        if (address == null) {
            var place = ((DataSourceProvider) repository.value).getLastLocation();
            // With no last location either, the selector is given null.
            if (place == null) address = null;
            else {
                address = new AddressBuilder(AddressType.LOCATION);
                address.location = place;
            }
        }
        var selection = this.selection;
        selection.select(address);
        var address1 = waypoint;
        // When the waypoint already has a location, both PickupLocationCallable fallbacks are
        // skipped and the chain starts from the waypoint itself.
        var flag = address1 != null && address1.location != null;
        Maybe initialLocation;
        if (flag) {
            initialLocation = MaybeEmpty.INSTANCE;
        } else {
            initialLocation = new MaybeFromCallable<>(new PickupLocationCallable(this, 0));
        }
        var selected = selection.selected;
        Objects.requireNonNull(initialLocation, "other is null");
        // concat subscribes to the selections only after the initial Maybe finishes, so a fallback
        // location comes before any map selection.
        Observable observable = Observable.concat(initialLocation.toObservable(), selected);
        // Consecutive items that LocationOperators 14 judges equal are dropped before mapping with
        // LocationOperators 15, so a repeated selection does not start a new lookup.
        Observable observable1 = new ObservableDistinctUntilChanged<>(observable, Functions.identity(), new LocationOperators(14))
                .map(new LocationOperators(15));
        Maybe maybe;
        if (flag) {
            maybe = Maybe.just(this.waypoint);
        } else {
            maybe = new MaybeMap<>(new MaybeFromCallable<>(new PickupLocationCallable(this, 1)), new LocationOperators(17));
        }
        Objects.requireNonNull(maybe, "other is null");
        // The chain is cold, so each of the three subscriptions below runs its own copy, including
        // the callables.
        Observable chain = Observable.concat(maybe.toObservable(), observable1);
        Disposable locations = ((DataSourceProvider) repository.value).observeLocation().subscribe(new ScreenUpdateConsumer(this, 3));
        Observable peeked = chain.doOnNext(new ScreenUpdateConsumer(this, 4));
        // switchMapMaybe drops a pending lookup when a newer location arrives, so only the latest
        // point's result reaches the screen. The flatMapSingle chains below keep every result.
        Disposable resolved = peeked.switchMapMaybe(new LocationFlowFunction(this, 0))
                .subscribe();
        Disposable flowed = chain.flatMapSingle(new LocationFlowFunction(this, 1))
                .subscribe(new ScreenUpdateConsumer(this, 5));
        Disposable finished = chain.flatMapSingle(new LocationFlowFunction(this, 2))
                .subscribe(new ScreenUpdateConsumer(this, 6));
        Disposable first = Observable.combineLatest(
                confirmState,
                selection.readyState,
                new LocationOperators(18)
        ).subscribe(new ScreenUpdateConsumer(this, 0));
        // All five subscriptions share the screen's disposables; onStop disposes the selector
        // separately.
        disposables.addAll(locations, resolved, flowed, finished, first);
    }

    @Override
    public final void onStop() {
        super.onStop();
        selection.dispose();
    }

    @Override
    public final void onEvent(RouteEvent event) {
        var result = (LocationEventResult) event;
        // Ordinals 0 and 1 log the selection and close; ordinal 2 carries a location services result.
        var ordinal = ((LocationEvent) result.type).ordinal();
        var index = this.waypointIndex;
        MapSelectEvent selectEvent;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any other ordinal is ignored.
                    return;
                }
                var details = (LocationServicesResult) result.data;
                this.store.update(details);
                var callback = this.onDone;
                if (callback != null) {
                    callback.run();
                    // onDone is cleared after running so that a later result does not run it
                    // again.
                    this.onDone = null;
                }
                return;
            }
            selectEvent = new MapSelectEvent(true, index);
        } else {
            // Ordinal 0 clears the waypoint, so finish receives null. Ordinal 1 keeps it and
            // returns this picker when a waypoint is set.
            this.waypoint = null;
            selectEvent = new MapSelectEvent(false, index);
        }
        Analytics.logEvent("Map_Select", selectEvent);
        // The screen that opened the picker reads the confirmed waypoint from it: the picker is its own result.
        finish(waypoint == null ? null : this);
    }
}
