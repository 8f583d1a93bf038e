/*
 * Drives a waypoint-choosing screen and hands the chosen waypoint back when the screen finishes.
 * The constructor seeds selectedWaypoint and falls back to the last known location. onStart pushes
 * that waypoint to the WaypointSelector and the view, then follows location updates and map-center
 * changes, resolving each center through DispatchFunction and reporting back through
 * LocationWaypointCallbacks. updateWaypoint stores a new waypoint and refreshes the confirm button
 * and the shown waypoint in one step. handleAction ends the screen with or without the waypoint,
 * or forwards a map selection and runs any pending action.
 */
package app.payment;

import app.actions.WaypointAction;
import app.actions.WaypointActionType;
import app.commands.WaypointCommand;
import app.viewstate.WaypointType;
import app.common.ProviderHolder;
import app.state.StateFactory;
import app.core.ApplicationComponent;
import app.di.AppComponent;
import app.dispatch5.DispatchFunction;
import app.context.ScreenContext;
import app.geo.AddressRepository;
import app.util.LocationUtils;
import app.location.events.SelectedPoint;
import app.map.WaypointSelector;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.CancelDetails;
import app.route.RouteEvent;
import app.order.flow.OrderScreen;
import app.passenger.events.DataSourceProvider;
import app.passenger.events.EventDispatcher;
import app.signup.TripStatusHolder;
import app.tasks.PresenterTask;
import app.topup.CallbackConsumer;
import app.util.helpers.Utils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

public final class LocationWaypointPresenter extends OrderScreen {
    public ProviderHolder locationProvider;
    public AddressRepository paymentRepository;
    /**
     * A one-shot action: the next selection action, ordinal 2, runs it and then sets it back to
     * null.
     */
    public Runnable pendingAction;
    public AddressBuilder selectedWaypoint;
    public final WaypointSelector waypointSelector;
    public final TripStatusHolder waypointMapper;
    /**
     * Starts at FALSE, so the combineLatest in onStart can emit as soon as the selector's loading
     * subject has a value.
     */
    public final BehaviorSubject visibleSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public LocationWaypointPresenter(ScreenContext resourceHolder, AddressBuilder addressBuilder) {
        super(resourceHolder);
        ApplicationComponent applicationComponent = component;
        stateFactory = new StateFactory(26);
        this.waypointMapper = new TripStatusHolder(applicationComponent.getContext(), applicationComponent.navigator(), applicationComponent.eventLogger);
        this.waypointSelector = new WaypointSelector(new EventDispatcher(this, 24));
        // Without a located waypoint, fall back to the last known location
        if (addressBuilder == null || addressBuilder.location == null) {
            CancelDetails cancelDetails = ((DataSourceProvider) this.locationProvider.value).getLastLocation();
            if (cancelDetails != null) {
                int mode = LocationUtils.DEFAULT_MODE;
                // The fallback is a LOCATION-type builder, and onStart replays that type ahead of
                // the center stream, so this waypoint is resolved first.
                addressBuilder = new AddressBuilder(AddressType.LOCATION);
                addressBuilder.location = cancelDetails;
            } else {
                addressBuilder = null;
            }
        }
        this.selectedWaypoint = addressBuilder;
    }

    public final void updateWaypoint(AddressBuilder addressBuilder) {
        this.selectedWaypoint = addressBuilder;
        // Confirm is enabled only for a non-null waypoint with a non-null address; a null
        // waypoint, or one without an address, emits false.
        emit(WaypointCommand.ENABLE_CONFIRM, Boolean.valueOf(addressBuilder != null && addressBuilder.address != null));
        emit(WaypointCommand.SHOW_WAYPOINT, addressBuilder);
    }

    @Override
    public final void handleAction(RouteEvent routeEvent) {
        RouteEvent waypointAction = (WaypointAction) routeEvent;
        // Ordinal 0 clears the waypoint and finishes, ordinal 1 finishes and keeps it, ordinal 2
        // handles a map selection without finishing, and any other ordinal is ignored.
        int ordinal = ((WaypointActionType) waypointAction.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                SelectedPoint selectedPoint = (SelectedPoint) waypointAction.payload;
                this.waypointMapper.select(selectedPoint);
                Runnable runnable = this.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    this.pendingAction = null;
                }
                return;
            }
        } else {
            this.selectedWaypoint = null;
        }
        // the opener reads the waypoint from the ended screen (ResultUnwrapper 0): none when cleared
        finish(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        taskQueue.post(new PresenterTask(this, 1));
        this.waypointSelector.setWaypoint(this.selectedWaypoint);
        updateWaypoint(this.selectedWaypoint);
        Disposable disposable = ((DataSourceProvider) this.locationProvider.value).observeLocation().subscribe(new CallbackConsumer(this.waypointSelector, 21));
        BehaviorSubject centerSubject = this.waypointSelector.centerSubject;
        centerSubject.getClass();
        // Consecutive centers that LocationOperators 14 judges equal are dropped. The rest are
        // mapped by LocationOperators 15 and also passed to callbacks kind 2 before they are
        // resolved.
        Observable observable = new ObservableDistinctUntilChanged<>(centerSubject, Functions.identity(), new LocationOperators(14)).map(new LocationOperators(15)).doOnNext(new LocationWaypointCallbacks(this, 2));
        AddressBuilder addressBuilder = this.selectedWaypoint;
        Maybe maybe;
        // Only a LOCATION-type starting waypoint is replayed ahead of the centers, so it gets
        // resolved the same way as a map center; a waypoint of any other type is not resolved
        // again.
        if (addressBuilder != null && addressBuilder.type == AddressType.LOCATION) {
            maybe = Maybe.just(addressBuilder);
        } else {
            maybe = MaybeEmpty.INSTANCE;
        }
        Objects.requireNonNull(maybe, "other is null");
        Observable concatenated = Observable.concat(maybe.toObservable(), observable);
        DispatchFunction dispatchFunction = new DispatchFunction(this, 21);
        concatenated.getClass();
        // switchMapMaybe drops a resolution that is still running when a newer center arrives, so
        // only the latest center's result reaches callbacks kind 2.
        Disposable disposable1 = concatenated.switchMapMaybe(dispatchFunction).subscribe(new LocationWaypointCallbacks(this, 2));
        // combineLatest waits until both subjects have a value, then calls callbacks kind 3 with
        // the result of LocationOperators 16 on every change of either subject.
        Disposable[] subscriptions = {disposable, disposable1, Observable.combineLatest(this.visibleSubject, this.waypointSelector.loadingSubject, new LocationOperators(16)).subscribe(new LocationWaypointCallbacks(this, 3))};
        disposables.addAll(subscriptions);
        emit(WaypointCommand.SET_WAYPOINT_TYPE, WaypointType.PLACE);
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        this.presenter = appComponent.createDataManager();
        AppComponent appComponent2 = (AppComponent) appComponent.parent;
        DataSourceProvider sessionRepository = appComponent2.getSessionRepository();
        Utils.requireNonNullReturn(sessionRepository);
        this.locationProvider = new ProviderHolder(sessionRepository, 9);
        AddressRepository addressRepository = appComponent2.getAddressRepository();
        Utils.requireNonNullReturn(addressRepository);
        this.paymentRepository = addressRepository;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.waypointSelector.release();
    }
}
