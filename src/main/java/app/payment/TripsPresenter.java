/*
 * Shows the user's trips in two sections, each held in an IndexedSet and republished together as a
 * SHOW_TRIPS event. On attach it starts a page load and seeds the first set from the component's
 * cached trips whose status is active. It then subscribes to added, changed and removed trip
 * streams and to both sets' change streams. UI events close the screen, open a clicked trip,
 * request the next page, or forward a CALL command. loadDisposable limits loading to one request
 * at a time, and pageOffset steers which page comes next.
 */
package app.payment;

import screens.TripsCommand;
import screens.TripsEvent;

import actions.ItemClickHandler;
import actions.TripActions;
import adapters.TripsAdapter;
import app.context.ScreenContext;
import app.inject.HeaderItem;
import app.inject.TripsBinding;
import app.inject.TripsView;
import app.messages.OrderStatus;
import app.messages.TripsRequest;
import app.order.flow.OrderScreen;
import app.payment.flow.FunctionMapper;
import app.util.helpers.Utils;
import collections.IndexedEntry;
import collections.IndexedSet;
import app.time.Clock;
import app.util.CollectionUtils;
import app.util.LoadResult;
import app.rx.DisposableUtils;
import events.TripsUiEvent;
import events.TripsUiEventType;
import factory.ChangeDataSupplier;
import factory.Dependencies;
import factory.ScreenHandler;
import flags.Flags;
import items.PaymentItemHolder;
import iteration.ArrayIterator;
import paging.PagingHandler;
import app.routing.Route;
import app.route.RouteEvent;
import statuses.TripStatuses;
import transition.TransitionType;
import app.di.AppComponent;
import trips.Trip;
import trips.TripMapper;
import widgets.TripList;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements TripActions so the view can send its actions back; initDependencies assigns this
 * presenter as tripsView.actions.
 */
public final class TripsPresenter extends OrderScreen implements TripActions {
    /**
     * Set in initDependencies and used to open the trip screen; null until then.
     */
    public Dependencies tripStore;
    /**
     * Handle of the current load, null before the first fetch. fetchTrips refuses to start while
     * it is live, and onDetach disposes it.
     */
    public Disposable loadDisposable = null;
    public final Clock config = appComponent().clock;
    /**
     * Second section, shown under HeaderItem(2). Clicks use it when the first section is empty or
     * the clicked section is 1.
     */
    public final IndexedSet rightItems = new IndexedSet(Flags.ofType(1));
    /**
     * First section, shown under HeaderItem(1) and seeded with active trips on attach.
     */
    public final IndexedSet leftItems = new IndexedSet(Flags.ofType(2));
    public boolean hasMore = true;
    /**
     * -1 before any page is known. Page events fetch only while it is positive, and they request
     * pageOffset minus one.
     */
    public long pageOffset = -1;

    public TripsPresenter(ScreenContext resourceHolder) {
        super(resourceHolder);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Disposing stops an unfinished load so its callbacks no longer run on a detached
        // presenter.
        DisposableUtils.disposeSafely(this.loadDisposable);
    }

    @Override
    public final void onAttach() {
        // Requests page -1 before seeding; the call returns at once if a load is still running.
        fetchTrips(-1L);
        super.onAttach();
        AppComponent appComponent = appComponent();
        Iterator iterator = appComponent.trips.iterator();
        // The iterator exposes its has-next state as a field.
        boolean hasNext = ((ArrayIterator) iterator).hasNextItem;
        IndexedSet activeTrips = this.leftItems;
        while (hasNext) {
            Trip trip = (Trip) ((ArrayIterator) iterator).next();
            if (trip.isValid()) {
                OrderStatus status = trip.getStatus();
                if (TripStatuses.ACTIVE.contains(status)) {
                    activeTrips.insert(trip);
                    // Republishes after every insert, so n active cached trips trigger n
                    // SHOW_TRIPS events during seeding.
                    publishTrips();
                }
            }
            hasNext = ((ArrayIterator) iterator).hasNextItem;
        }
        ActionConsumer consumerSetListener = new ActionConsumer(this, 5);
        Disposable disposable = appComponent.addedTrips.subscribe(consumerSetListener);
        ActionConsumer consumerSetListener2 = new ActionConsumer(this, 6);
        Disposable disposable2 = appComponent.changedTrips.subscribe(consumerSetListener2);
        ActionConsumer consumerSetListener3 = new ActionConsumer(this, 7);
        Disposable disposable3 = appComponent.removedTrips.subscribe(consumerSetListener3);
        ActionConsumer consumerSetListener4 = new ActionConsumer(this, 0);
        Disposable disposable4 = activeTrips.changes.subscribe(consumerSetListener4);
        ActionConsumer consumerSetListener5 = new ActionConsumer(this, 1);
        Disposable disposable5 = this.rightItems.changes.subscribe(consumerSetListener5);
        Disposable[] disposables = {disposable, disposable2, disposable3, disposable4, disposable5};
        // All five subscriptions join the screen's subscriptions alongside any others it holds.
        subscriptions.addAll(disposables);
    }

    @Override
    public final void initDependencies(AppComponent component) {
        Route route = ((AppComponent) component.parent).getRoute();
        Utils.requireNonNullReturn(route);
        TripsView tripsView = new TripsView(route, 0);
        TripsBinding binding = (TripsBinding) tripsView.binding;
        binding.toolbar.setNavigationIcon(tripsView.icons.get("ARROW_LEFT"));
        String title = tripsView.strings.current().tripsTitle();
        binding.toolbar.setTitle(title);
        binding.emptyView.setShown(false);
        TripsAdapter adapter = tripsView.adapter();
        ItemClickHandler clickHandler = new ItemClickHandler(18, tripsView, adapter);
        PagingHandler pagingHandler = new PagingHandler(adapter, 20);
        TripList list = binding.list;
        list.setItemHandler(clickHandler);
        list.setPagingHandler(pagingHandler);
        // The view routes its actions back to this presenter; view is assigned before tripStore is
        // set.
        tripsView.actions = this;
        view = tripsView;
        Dependencies dependencies = component.messagingComponent.dependencies();
        Utils.requireNonNullReturn(dependencies);
        this.tripStore = dependencies;
    }

    @Override
    public final TransitionType getTransition() {
        return TransitionType.LEFT_TO_RIGHT;
    }

    @Override
    public final void onEvent(RouteEvent event) {
        Object item;
        RouteEvent tripsEvent = (TripsUiEvent) event;
        // Event type ordinals: 0 closes the screen, 1 opens the clicked trip, 2 asks for another
        // page, and 3 forwards a CALL command with the payload. Other ordinals are ignored.
        int ordinal = ((TripsUiEventType) tripsEvent.type).ordinal();
        if (ordinal == 0) {
            close();
            return;
        }
        Object payload = tripsEvent.payload;
        if (ordinal == 1) {
            PaymentItemHolder paymentItemHolder = (PaymentItemHolder) payload;
            IndexedSet activeTrips = this.leftItems;
            // Picks the set by section. The active set is used when it is non-empty and the
            // section is not 1; otherwise the other set is used. For example, section 1 at
            // position 0 reads the first entry of rightItems. A missing entry gives a null trip.
            if (!activeTrips.isEmpty() && paymentItemHolder.section != 1) {
                IndexedEntry entry = (IndexedEntry) activeTrips.entries.get(paymentItemHolder.position);
                item = entry != null ? entry.value : null;
            } else {
                IndexedEntry entry = (IndexedEntry) this.rightItems.entries.get(paymentItemHolder.position);
                item = entry != null ? entry.value : null;
            }
            Trip trip = (Trip) item;
            Dependencies dependencies = this.tripStore;
            dependencies.getClass();
            ChangeDataSupplier changeDataSupplier = new ChangeDataSupplier(dependencies, trip, 0);
            ScreenHandler screenHandler = new ScreenHandler(dependencies, 5);
            // Opens the trip screen; its result is consumed together with the trip, and the
            // disposable joins subscriptions.
            Maybe result = dependencies.router.open(this, changeDataSupplier, screenHandler);
            Disposable[] disposables = {result.subscribe(new app.navigation.ActionConsumer(12, this, trip))};
            this.subscriptions.addAll(disposables);
            return;
        }
        if (ordinal == 2) {
            // Pages only while attached and pageOffset is positive. For example, offset 3 fetches
            // page 2, while offset 0 or -1 does nothing.
            if (isAttached()) {
                long offset = this.pageOffset;
                if (offset > 0) {
                    fetchTrips(offset - 1);
                    return;
                }
                return;
            }
            return;
        }
        if (ordinal != 3) {
            return;
        }
        publish(new TripsEvent(TripsCommand.CALL, payload));
    }

    public final void fetchTrips(long page) {
        Disposable disposable = this.loadDisposable;
        // Only one load may run at a time.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        AppComponent appComponent = appComponent();
        appComponent.getClass();
        TripsRequest tripsRequest = new TripsRequest();
        tripsRequest.page = Long.valueOf(page);
        Single request = appComponent.loadTrips(tripsRequest);
        TripMapper tripMapper = new TripMapper(appComponent, 0);
        request.getClass();
        // Pipeline: load the page, map it with TripMapper, run ProgressAction2(0) when the Single
        // finishes, pass the mapped value to an ActionConsumer on success, then flat-map it to a
        // Maybe. An empty completion runs ProgressAction2(1); a value and an error each go to
        // their own consumer.
        Single mapper = new SingleMap(request, tripMapper);
        ProgressAction2 progressAction = new ProgressAction2(this, 0);
        mapper = new SingleDoFinally(mapper, progressAction);
        ActionConsumer consumerSetListener = new ActionConsumer(this, 2);
        mapper = new SingleDoOnSuccess(mapper, consumerSetListener);
        WalletStreamFunctions flowFunctions = new WalletStreamFunctions(24);
        Maybe flatten = new SingleFlatMapMaybe(mapper, flowFunctions);
        ProgressAction2 progressAction2 = new ProgressAction2(this, 1);
        flatten = flatten.doOnComplete(progressAction2);
        ActionConsumer consumerSetListener2 = new ActionConsumer(this, 3);
        ActionConsumer consumerSetListener3 = new ActionConsumer(this, 4);
        Disposable disposable2 = flatten.subscribe(consumerSetListener2, consumerSetListener3);
        this.loadDisposable = disposable2;
        // SHOW_PROGRESS is true only when the new subscription is still live right after
        // subscribing, so a load that finishes synchronously reports false.
        Boolean flag = Boolean.TRUE;
        TripsCommand progressCommand = TripsCommand.SHOW_PROGRESS;
        if (disposable2 == null || disposable2.isDisposed()) {
            flag = Boolean.FALSE;
        }
        publish(new TripsEvent(progressCommand, flag));
    }

    /**
     * Builds up to two sections, each a header plus its set mapped by the same FunctionMapper. An
     * empty set adds no section, so when both sets are empty an empty list is published.
     */
    public final void publishTrips() {
        ArrayList rightItems = new ArrayList(2);
        IndexedSet items = this.leftItems;
        if (!items.isEmpty()) {
            HeaderItem headerItem = new HeaderItem(1);
            ArrayList mapped = CollectionUtils.mapToList(items, new FunctionMapper(this, 26));
            rightItems.add(new LoadResult(headerItem, mapped));
        }
        items = this.rightItems;
        if (!items.isEmpty()) {
            HeaderItem headerItem2 = new HeaderItem(2);
            ArrayList mapped2 = CollectionUtils.mapToList(items, new FunctionMapper(this, 26));
            rightItems.add(new LoadResult(headerItem2, mapped2));
        }
        publish(new TripsEvent(TripsCommand.SHOW_TRIPS, rightItems));
    }
}
