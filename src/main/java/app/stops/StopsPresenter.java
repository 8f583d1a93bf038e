/*
 * Drives a screen for choosing one stop of an order, working on the route list shared through the
 * order stream. The constructor picks a StopController strategy and a toolbar action from the
 * requested stop type. initDependencies builds the view session, the search use case over cached
 * and remote sources, the waypoint resolver and the route loader; onResume reads screenView and
 * stopsInteractor, which only initDependencies sets, so it must run first. onResume feeds the
 * controller's query streams through the search use case into observers, and handleEvent turns
 * screen events into going back, skipping, deleting the current stop, finishing through the
 * router, or inserting a selected waypoint into the route list.
 */
package app.stops;

import app.background.SearchCallable;

import factory.BottomTransitionSupplier;
import factory.Dependencies;
import factory.ResultHandler;

import toolbar.StopAction;
import toolbar.ToolbarEvent;

import events.StopSelection;
import events.StopEventType;
import events.StopEvent;

import app.util.helpers.Utils;

import com.google.android.gms.internal.measurement.Q1_2;

import app.context.ScreenContext;

import app.holder.CallbackAdapter;

import app.navigation.Navigator;

import app.search.DispatchingConsumer;
import app.search.CachedSearchSource;
import app.search.RemoteSearchSource;

import model.StopKind;

import retry.RetryHandler;

import app.util.LoadResult;
import loading.TimedStrategy;

import app.flow.SwitchSupplier;

import app.di.AppComponent;

import app.passenger.events.DataSourceProvider;

import app.recycler.TripRepository;

import app.route.RouteStream;
import app.route.RouteItem;

import places.AddressPoint;
import places.LocationPoint;
import places.Waypoint;
import places.StopLocation;
import places.StopSpot;

import metrics.EventIds;
import tracking.StopSelectedEvent;

import analytics.Analytics;

import app.logging.EventTracker;

import app.registration.OptionalMapper;

import app.connection3.ActionTask;

import app.functions.StopsUseCase;
import app.functions.BiFactory;

import app.order.flow.NavigationAction;
import app.order.flow.OrderScreen;

import resolver.Resolver;

import app.time.Clock;

import presenter.BaseController;

import tripscreen.TripScreen;
import tripscreen.TripListener;
import tripscreen.TripSession;

import tripscreen.TripStrings;

import app.route.RouteEvent;
import app.routing.Route;

import location.LocationApi;

import app.booking.filter.OrderStream;

import search.StopArgs;

import errors.ErrorHandler;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;

import java.util.Objects;

import java.util.ArrayList;

import strategy.ResolveStrategy;

import app.text.MessageFormatter;

import app.model.Address2;
import app.model.AddressBuilder;
import app.model.AddressType;

public class StopsPresenter extends OrderScreen {

    /**
     * Route session taken from the order stream; its store is cast to ArrayList and indexed by the
     * controller's stopIndex.
     */
    public final RouteStream stopList;
    /**
     * Set when the finish event starts loading the route; from then on skipDropoff does nothing.
     */
    public boolean finished;
    /**
     * Chosen once in the constructor by stop type; supplies the stop index, the pickup and
     * destination states, the query streams and the selection event.
     */
    public final StopController stopController;
    /**
     * Built in initDependencies; handleEvent reads its lookup and locationApi fields to find the
     * address of a selected waypoint.
     */
    public Resolver waypointResolver;
    /**
     * onResume reads the progress subjects of its cached and remote sources, so it must be
     * assigned before the screen resumes.
     */
    public StopsUseCase stopsInteractor;
    /**
     * Its router opens the next step when the finish event arrives.
     */
    public Dependencies routeLoader;
    /**
     * True only when the raw stop type is 4; it only gates the skip analytics event.
     */
    public final boolean isDropoff;
    /**
     * Set to true when the screen closes through skipDropoff, and cleared on back and on delete.
     */
    public boolean stopPending;
    /**
     * The order stream; its changes feed the progress observer and it is handed to the route
     * loader on finish.
     */
    public final OrderStream routeState;
    /** The controller of the screen's view, set in initDependencies. */
    public BaseController screenView;

    /**
     * The stop type is mapped through MessageFormatter.ordinal: ordinal 0 gets a PickupStrategy, 1
     * a TimedStrategy limited by the additional stop count, 2 a SearchStrategy, and any other a
     * ResolveStrategy. Each StopProvider is tagged with the branch number.
     */
    public StopsPresenter(ScreenContext res, OrderStream orderStream, StopArgs stopArgs) {
        super(res);

        this.routeState = orderStream;
        stopList = orderStream.session;
        int stopType = stopArgs.type;
        int numberOfAdditionalStops = stopArgs.stopCount;
        switch (MessageFormatter.ordinal(stopType))
        {
            case 0:
                stopController = new PickupStrategy(new StopProvider(this, 0), orderStream, new ErrorHandler(this, 18));
                break;
            case 1:
                stopController = new TimedStrategy(new StopProvider(this, 1), orderStream, numberOfAdditionalStops, new ErrorHandler(this, 18));
                break;
            case 2:
                stopController = new SearchStrategy(new StopProvider(this, 2), orderStream, null, new ErrorHandler(this, 18));
                break;
            default:
                stopController = new ResolveStrategy(new StopProvider(this, 3), orderStream, new ErrorHandler(this, 18));
                break;
        }

        // Compares the raw stop type, not its ordinal as the switches above and below do.
        isDropoff = (stopType == 4);
        functionFactory = new BiFactory(6);

        // Ordinal 0 always offers delete, 3 offers skip, 2 and all others offer nothing; for
        // ordinal 1 with a stop count of 2 and two items already stored, the action is NONE, with
        // one item it is DELETE.
        StopAction actionType;
        switch (MessageFormatter.ordinal(stopType))
        {
            case 0:
                actionType = StopAction.DELETE;
                break;
            case 1:
                // No delete action once every additional stop slot is taken
                if (((ArrayList) stopList.store).size() == numberOfAdditionalStops)
                {
                    actionType = StopAction.NONE;
                }
                else
                {
                    actionType = StopAction.DELETE;
                }
                break;
            case 3:
                actionType = StopAction.SKIP;
                break;
            default:
                actionType = StopAction.NONE;
        }

        // Sent once at construction; nothing else in this class changes the toolbar action.
        sendEvent(ToolbarEvent.SET_TOOLBAR_ACTION, actionType);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        final BaseController baseController = screenView;
        StopController listener = stopController;
        // The controller is started before its states and streams are read; onPause stops it
        // again.
        listener.start();

        sendEvent(ToolbarEvent.SET_PICKUP_STATE, listener.pickupState());
        sendEvent(ToolbarEvent.SET_DESTINATION_STATE, listener.destinationState());

        Observable results = listener.observeResults(baseController.stateStream);
        Observable suggestions = listener.observeSuggestions(baseController.stateStream).map(new StopMapper(19));
        // Emits one LoadResult with an empty query for the pickup if its state is active, else for
        // the destination, else nothing, so the merged stream can produce a first request without
        // user input; pickup wins when both are active.
        Observable initialStop = listener.pickupState().active ? Observable.just(new LoadResult("", StopKind.PICKUP)) :
                listener.destinationState().active ? Observable.just(new LoadResult("", StopKind.DESTINATION)) :
                        Observable.empty();
        // Each source is checked before merging so a null fails here with a message naming it.
        Objects.requireNonNull(results, "source1 is null");
        Objects.requireNonNull(suggestions, "source2 is null");
        Objects.requireNonNull(initialStop, "source3 is null");
        // Merge of the three sources, at most three subscribed at once
        Observable observable = Observable.fromArray(new ObservableSource[]{results, suggestions, initialStop})
                .flatMap((io.reactivex.rxjava3.functions.Function) Functions.identity(), 3);

        // switchMap drops the search for an older request as soon as a newer one arrives, so only
        // the latest request's results reach the observer.
        Observable observable1 = observable.switchMap(new CallbackAdapter(stopsInteractor, 10));
        Disposable disposable = observable1.subscribe(new StopsObserver(this, 1));
        Observable observable2 = ((Observable) routeState.changes).map(new StopMapper(20));
        // Starting with true gives combineLatest a value on the order side at once; it still emits
        // only after one of the two progress subjects has emitted.
        Observable observable3 = Observable.just(true);
        Observable observable4 = Observable.concat(observable3, observable2);
        Observable observable5 = Observable.combineLatest(observable4, Observable.merge(
                ((CachedSearchSource)stopsInteractor.cachedSource).progressSubject,
                ((RemoteSearchSource)stopsInteractor.remoteSource).progressSubject), new StopMapper(18));
        Disposable disposable2 = observable5.subscribe(new StopsObserver(this, 0));

        Disposable[] disposables = {disposable, disposable2};
        // Both subscriptions are held in the inherited composite so they can be disposed together.
        compositeDisposable.addAll(disposables);
    }

    @Override
    public final void initDependencies(AppComponent parentComponent)
    {
        // The account manager and session repository come from the parent of the passed component,
        // while providers come from the passed component itself.
        AppComponent appComponent = (AppComponent)parentComponent.parent;
        Route route = appComponent.getAccountManager();
        Utils.requireNonNullReturn(route);

        TripSession tripSession = new TripSession(route);
        TripStrings displayable = tripSession.displayable();
        TripScreen v = (TripScreen)tripSession.view;

        // The close button gets the cross icon and its localized description; both text fields get
        // the same input type.
        v.closeButton.bind(tripSession.icons.get("CROSS"));
        String fromString = tripSession.localizer.strings().closeText();
        v.closeButton.setDescription(fromString);
        String pickupText = displayable.pickupText();
        v.pickupField.setText(pickupText);
        v.pickupField.setInputType(257);
        String dropoffText = displayable.dropoffText();
        v.dropoffField.setText(dropoffText);
        v.dropoffField.setInputType(257);
        v.infoView.bind(displayable.infoText());

        TripListener tripListener = new TripListener(tripSession);
        v.actionView.setListener(tripListener);

        // screenView is assigned only after the view is bound and the navigator and clock are set,
        // so onResume sees a complete session.
        tripSession.navigator = (Navigator)parentComponent.cacheProvider.get();
        tripSession.clock = (Clock)parentComponent.sessionProvider.get();
        screenView = tripSession;

        TripRepository tripRepository = (TripRepository) parentComponent.handlerProvider.get();
        DataSourceProvider dataSourceProvider = appComponent.getSessionRepository();
        Utils.requireNonNullReturn(dataSourceProvider);
        // The cached source searches the repository and its places; each source gets its own newly
        // created stream gateway.
        CachedSearchSource cachedProvider = new CachedSearchSource(
                new Q1_2(3, tripRepository, tripRepository.places),
                appComponent.getLocationApi(), parentComponent.createStreamGateway());

        RemoteSearchSource remoteProvider = new RemoteSearchSource(
                appComponent.getLocationApi(), parentComponent.createStreamGateway());

        stopsInteractor = new StopsUseCase(1, cachedProvider, remoteProvider);

        // handleEvent casts resolver.lookup back to reach the repository, so the lookup has to
        // keep this type.
        TripRepository resolverRepository = (TripRepository) parentComponent.handlerProvider.get();
        DataSourceProvider resolverSource = appComponent.getSessionRepository();
        Utils.requireNonNullReturn(resolverSource);
        Q1_2 stopResolver = new Q1_2(3, resolverRepository, resolverSource);
        LocationApi locationApi = appComponent.getLocationApi();

        Resolver resolver = new Resolver();
        resolver.tracker = EventTracker.forClass(Resolver.class);
        resolver.lookup = stopResolver;
        resolver.locationApi = locationApi;
        waypointResolver = resolver;

        Dependencies dependencies = ((q_2)parentComponent.dependenciesComponent).d();
        Utils.requireNonNullReturn(dependencies);
        routeLoader = dependencies;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Only the controller is stopped here; the subscriptions made in onResume stay in the
        // composite.
        stopController.stop();
    }

    @Override
    public final void handleEvent(RouteEvent event)
    {
        // Any event that is not a StopEvent fails with a ClassCastException.
        RouteEvent stopEvent = (StopEvent) event;
        int e;
        int d;

        // Ordinals 0 (back), 1 (skip), 2 (delete), 7 (finish) and 8 (selection) are handled; every
        // other event type is ignored.
        switch (((StopEventType) stopEvent.type).ordinal())
        {
            case 0:
                navigationAction = NavigationAction.BACK;
                stopPending = false;
                dismiss();
                break;
            case 1:
                if (isDropoff)
                {
                    d = EventIds.version;
                    Analytics.logEvent("Dropoff_Skip");
                }
                // The analytics event is logged only for a dropoff, but the skip itself runs for
                // every stop type.
                skipDropoff();
                break;
            case 2:
                // Removes the item only if the controller's index points inside the list; with
                // index 2 and two stored items nothing is removed, yet the screen still closes
                // without skipping.
                e = stopController.stopIndex();
                if (e < ((ArrayList) stopList.store).size())
                {
                    stopList.removeItem(e);
                }
                stopPending = false;
                close(false);
                break;
            case 7:
                // Marked first so a skip arriving while the route loads is ignored.
                finished = true;

                e = stopController.stopIndex();

                Dependencies loaderDeps = routeLoader;

                // The transition supplier gets the loader dependencies, the order stream and the
                // current stop index.
                BottomTransitionSupplier loadHandler = new BottomTransitionSupplier(loaderDeps, routeState, e);

                ResultHandler navigateHandler = new ResultHandler(loaderDeps, 14);

                Maybe routeDataLoader = loaderDeps.router.open(this, loadHandler,
                        navigateHandler);

                // The router's result is flattened through OptionalMapper into the Maybe that is
                // finally subscribed.
                routeDataLoader = new MaybeFlatten(routeDataLoader, new OptionalMapper(19));

                // The ActionTask runs once the Maybe completes, fails or is disposed.
                routeDataLoader = (new MaybeDoFinally(routeDataLoader, new ActionTask(this, 28)));

                // The callback receives the stop index, the number 3 and this presenter.
                RetryHandler nextCallback = new RetryHandler(e, 3, this);

                Disposable nextDisposable = routeDataLoader.subscribe(nextCallback);

                compositeDisposable.addAll(new Disposable[]{nextDisposable});
                break;
            case 8:
                StopSelection stopData = (StopSelection)stopEvent.payload;

                int stopIdx = stopController.stopIndex();

                // The selection is logged with the stop index, waypoint type, list position and
                // query before the route item is built.
                StopLocation selected = stopData.waypoint.type();
                d = EventIds.version;
                StopSelectedEvent stopSelectedEvent = new StopSelectedEvent(
                        stopIdx, selected, stopData.position, stopData.query);

                Analytics.logEvent("Waypoint_Selected_From_List", stopSelectedEvent);

                Resolver resolver = waypointResolver;

                Waypoint waypoint = stopData.waypoint;

                RouteItem routeItem;
                AddressBuilder addressData;
                String addrLabel;
                Single addrResponse;
                Maybe addrResult;

                // Waypoint ordinals 0 and 1 carry a point and become an item at once; 2 and 3 need
                // an address lookup, and any other type leaves the item null.
                switch (waypoint.type().ordinal())
                {
                    case 0:
                    case 1:
                        routeItem = stopList.createItem(((StopSpot)waypoint).point());
                        break;
                    case 2:
                        // Look the address up in the local store first, then remotely
                        Address2 address = ((LocationPoint)waypoint).address;
                        TripRepository repository = (TripRepository) ((Q1_2) resolver.lookup).b;
                        Maybe cachedStop = new MaybeFromCallable(new SearchCallable(8, repository.stopStore, address.sourceId));
                        // If the local search yields nothing, the deferred supplier asks the
                        // repository only when the chain is subscribed.
                        addrResponse = cachedStop.switchIfEmpty(new SingleDefer(new SwitchSupplier(20, repository, address)));
                        // Errors are passed to the resolver's consumer and still reach the
                        // subscriber.
                        addrResponse = new SingleDoOnError(addrResponse, new DispatchingConsumer(resolver, 7));
                        addrLabel = waypoint.label();
                        addrResult = addrResponse.toMaybe();
                        // The item starts with only the waypoint label as its title, with location
                        // and address null, and gets the lookup Maybe alongside it.
                        addressData = new AddressBuilder(AddressType.ADDRESS_POINT);
                        addressData.location = null;
                        addressData.address = null;
                        addressData.title = addrLabel;
                        routeItem = new RouteItem(stopList, addressData, addrResult);
                        break;
                    case 3:
                        // Place-based waypoints are resolved by place id through the location API,
                        // with errors reported the same way as the local lookup.
                        addrResponse = ((LocationApi)resolver.locationApi).resolvePlace(((AddressPoint)waypoint).placeId);
                        addrResponse = new SingleDoOnError(addrResponse, new DispatchingConsumer(resolver, 7));
                        addrLabel = waypoint.label();
                        addrResult = addrResponse.toMaybe();
                        addressData = new AddressBuilder(AddressType.ADDRESS_POINT);
                        addressData.location = null;
                        addressData.address = null;
                        addressData.title = addrLabel;
                        routeItem = new RouteItem(stopList, addressData, addrResult);
                        break;
                    default:
                        routeItem = null;
                }

                // An unhandled waypoint type fails here with a NullPointerException.
                Objects.requireNonNull(routeItem);
                // The item is inserted at the controller's current index before the selection
                // event is sent with the payload's result and the controller is told of the
                // selection.
                stopList.insertItem(stopController.stopIndex(), routeItem);
                sendEvent(stopController.selectionEvent(), stopData.result);
                stopController.onStopSelected();
                break;
        }
    }

    /**
     * Ignored once finishing has begun; otherwise it marks a stop as pending and closes with skip
     * set.
     */
    public final void skipDropoff()
    {
        if (finished)
        {
            return;
        }
        stopPending = true;
        close(true);
    }
}
