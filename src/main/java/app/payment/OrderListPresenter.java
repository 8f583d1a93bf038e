/*
 * Drives one of two list screens, chosen by the constructor and recorded in mode: a trip's history
 * (0) or a card's transactions (1). onStart, onStop, initDependencies and handleEvent each switch
 * on mode, and several fields change type with it. tripsModel is a TripHolder or a MultiHolder
 * around the transactions repository; subscription is the legacy client or the live transactions
 * Disposable; ordersModel is a MultiHolder or the filter list; subject is the Trip or the Card.
 * applyFilter reads these as their mode-1 types, so it belongs to mode 1. In mode 1 the
 * transactions stream is rebuilt on each filter change and held outside disposables.
 */
package app.payment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

import factory.Dependencies;
import factory.ResultHandler;
import actions.PromptFactory;
import factory.ResultMapper;
import bindings.TransactionsScreen;
import combining.CombineFunction;
import components.DataComponent;
import controls.ActionView;
import app.model.Card;
import events.HistoryEvent;
import events.HistoryEventType;
import app.features.FeatureFlags;
import gateway.TripGateway;
import app.util.Helpers;
import holders.MultiHolder;
import app.di.AppComponent;
import listeners.PressListener;
import app.logging.EventTracker;
import lookups.TripHolder;
import mapping.SelectorFunction;
import app.state.StateFactory;
import payments.CardService;
import payments.CardTask;
import app.order.flow.OrderScreen;
import queries.TransactionQuery;
import repository.TransactionsRepository;
import errors.ErrorConsumer;
import routing.TripPredicate;
import app.context.ScreenContext;
import sources.TransactionsSource;
import stores.TripStore;
import app.config.ActionSupplier;
import app.connection3.ActionTask;
import transactions.FilterState;
import transactions.TransactionsCommand;
import trips.Trip;
import app.route.RouteEvent;
import app.routing.Route;
import usecase.UseCase;
import app.util.helpers.Utils;
import transactions.Transaction;
import wallet.TransactionFilter;
import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;
import widgets.ClickHandler;
import widgets.TransactionsLayout;

public final class OrderListPresenter extends OrderScreen {
    /**
     * Opens other flows and confirmations; the returned streams are added to disposables.
     */
    public Dependencies actions;
    /**
     * In mode 0, a TripHolder over a trip use case. In mode 1, a MultiHolder whose target
     * applyFilter and handleEvent read as the TransactionsRepository.
     */
    public Object tripsModel;
    /**
     * In mode 0, the legacy client that supplies values and looks up entries. In mode 1, the
     * Disposable of the current transactions stream, replaced by each applyFilter call and
     * disposed in onStop.
     */
    public Object subscription;
    // 0: history of a trip, 1: transactions of a card
    public final int mode;
    public final Object subject;
    /**
     * In mode 0, a MultiHolder over its own trip use case. In mode 1, the fixed list of selectable
     * filters.
     */
    public Object ordersModel;

    /**
     * mode is assigned after super here, and an unassigned final int reads as 0, so any override
     * reached from the base constructor already sees mode 0. A null trip makes onStart listen to
     * every changed trip without filtering.
     */
    public OrderListPresenter(ScreenContext context, Trip trip) {
        super(context);
        mode = 0;
        stateFactory = new StateFactory(10);
        this.subject = trip;
    }

    @Override
    public void onStop() {
        switch (mode) {
            case 1:
                // Only mode 1 disposes subscription itself, because that stream is not in
                // disposables; in mode 0 the field holds the client, which is left alone.
                super.onStop();
                Helpers.dispose((Disposable) subscription);
                return;
            default:
                super.onStop();
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                {
                    super.onStart();
                    Observable observable = ((MultiHolder) subscription).observeValues();
                    // The change stream is narrowed to the given trip when there is one. It starts
                    // with that trip, so combineLatest can emit once the client's first value
                    // arrives, without waiting for a change.
                    Observable updates = appComponent().changedTrips.map(new SelectorFunction(24));
                    Trip trip = (Trip) this.subject;
                    if (trip != null) {
                        TripPredicate predicate = new TripPredicate(trip, 2);
                        updates = new ObservableFilter<>(updates, predicate);
                    }
                    Disposable[] subscriptions = {Observable.combineLatest(observable, updates.startWithItem(trip), new CombineFunction(19))
                            .subscribe(new CouponConsumer(this, 0))};
                    // Kept in disposables, unlike the mode-1 transactions stream.
                    disposables.addAll(subscriptions);
                    return;
                }
            default:
                super.onStart();
                // The transactions screen starts unfiltered.
                applyFilter(TransactionFilter.ANY);
                return;
        }
    }

    @Override
    public final void initDependencies(AppComponent component) {
        switch (mode) {
            case 0:
                {
                    presenter = component.createSyncPresenter();
                    // Two separate gateways and use cases are built, each over a store fetched
                    // from schedulerProvider: one for ordersModel, one for tripsModel.
                    TripStore store = (TripStore) component.schedulerProvider.get();
                    TripGateway gateway = new TripGateway(store);
                    UseCase useCase = new UseCase(gateway);
                    ordersModel = new MultiHolder(useCase, 13);
                    TripStore store1 = (TripStore) component.schedulerProvider.get();
                    TripGateway gateway1 = new TripGateway(store1);
                    UseCase useCase1 = new UseCase(gateway1);
                    tripsModel = new TripHolder(useCase1, 11);
                    // The legacy client is kept in subscription; onStart and handleEvent read it
                    // as a MultiHolder.
                    subscription = component.createLegacyClient();
                    Dependencies dependencies = component.messagingComponent.dependencies();
                    Utils.requireNonNullReturn(dependencies);
                    actions = dependencies;
                    return;
                }
            default:
                {
                    Route router = ((AppComponent) component.parent).getAccountManager();
                    Utils.requireNonNullReturn(router);
                    // The transactions view is wired before it becomes the presenter. Its toolbar
                    // icon and title are set, filter and export visibility come from feature
                    // flags, and click handlers go on the back and action buttons.
                    TransactionsScreen screen = new TransactionsScreen(router, 8);
                    FeatureFlags flags = screen.getFlags();
                    TransactionsLayout layout = (TransactionsLayout) screen.layout;
                    layout.toolbar.update(screen.icons.get("ARROW_LEFT"));
                    String title = screen.localization.strings().transactionsTitle();
                    layout.toolbar.setTitle(title);
                    layout.filterButton.update(flags.isFilterVisible());
                    ClickHandler backHandler = new ClickHandler(screen, 0);
                    layout.backButton.setClickListener(backHandler);
                    ClickHandler actionHandler = new ClickHandler(screen, 1);
                    ActionView actionButton = layout.actionButton;
                    actionButton.setPressListener(actionHandler);
                    actionButton.setClickListener(new PressListener(6));
                    layout.exportButton.update(flags.isExportVisible());
                    presenter = screen;
                    TransactionsRepository repository = (TransactionsRepository) ((DataComponent) component.dataComponent).transactionsRepositoryProvider.get();
                    Utils.requireNonNullReturn(repository);
                    // applyFilter and event 3 read this holder's target as the
                    // TransactionsRepository.
                    tripsModel = new MultiHolder(repository, 4);
                    Dependencies dependencies = component.messagingComponent.dependencies();
                    Utils.requireNonNullReturn(dependencies);
                    actions = dependencies;
                    return;
                }
        }
    }

    public void applyFilter(TransactionFilter filter) {
        // Sends the chosen filter together with the full filter list from ordersModel.
        emit(TransactionsCommand.SET_FILTER, new FilterState((List) ordersModel, filter));
        // The previous stream is disposed before it is replaced, so only one stream feeds the
        // consumer at a time.
        Helpers.dispose((Disposable) subscription);
        TransactionsSource source = ((TransactionsRepository) ((MultiHolder) this.tripsModel).target).source;
        Card card;
        Observable observable = source.updates.startWithItem(source.initial).map(new TransactionQuery(6, card = (Card) this.subject, filter));
        MultiHolder holder = (MultiHolder) this.tripsModel;
        TransactionFilter anyFilter = TransactionFilter.ANY;
        TransactionsSource source1 = ((TransactionsRepository) holder.target).source;
        // Both inputs read the same source and each starts with source.initial, so combineLatest
        // emits at once. One is queried with the chosen filter and the other with ANY, both for
        // the same card.
        subscription = Observable.combineLatest(observable, source1.updates.startWithItem(source1.initial).map(new TransactionQuery(6, card, anyFilter)), new CombineFunction(25)).subscribe(new TransactionsConsumer(this, 0));
    }

    @Override
    public final void handleEvent(RouteEvent event) {
        Object subject = this.subject;
        CompositeDisposable compositeDisposable = disposables;
        switch (mode) {
            case 0:
                {
                    RouteEvent historyEvent = (HistoryEvent) event;
                    // History events: 0 closes, 1 asks for confirmation and then loads, 2 takes a
                    // Card payload; other ordinals are ignored.
                    int ordinal = ((HistoryEventType) historyEvent.type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Card card = (Card) historyEvent.payload;
                                // If the chosen card is the trip's own, the screen just closes;
                                // Objects.equals also accepts a null card.
                                if (Objects.equals(((Trip) subject).getCard(), card)) {
                                    close();
                                } else {
                                    // Otherwise the card's entry is looked up, and an empty Maybe
                                    // completes without loading anything.
                                    Maybe maybe = ((MultiHolder) subscription).findEntry(card);
                                    CouponLoadFunction loader = new CouponLoadFunction(this, 0);
                                    Completable completable = new MaybeFlatMapCompletable<>(maybe, loader);
                                    EventTracker tracker = this.tracker;
                                    // Errors are reported to the tracker and then turned into
                                    // completion. The reset action runs in doFinally after
                                    // completion or disposal.
                                    Completable completable1 = completable.doOnError(new ErrorConsumer(tracker, 18)).onErrorComplete()
                                            .doOnSubscribe(new CouponConsumer(this, 1));
                                    CouponAddingResetAction resetAction = new CouponAddingResetAction(this, 0);
                                    compositeDisposable.addAll(new CompletableDoFinally(completable1, resetAction).subscribe());
                                }
                            }
                        } else {
                            Dependencies actions = this.actions;
                            PromptFactory promptFactory = new PromptFactory(actions, 17);
                            ResultHandler fallbackHandler = new ResultHandler(actions, 18);
                            Maybe maybe = actions.confirmations.ask(this, promptFactory, fallbackHandler).map(new ResultMapper(2));
                            CouponLoadFunction loader = new CouponLoadFunction(this, 1);
                            // Completion does nothing; an error goes to the error consumer instead
                            // of being swallowed.
                            compositeDisposable.addAll(new MaybeFlatMapCompletable<>(maybe, loader).subscribe(Functions.EMPTY_ACTION, new CouponConsumer(this, 3)));
                        }
                    } else {
                        close();
                    }
                    return;
                }
            default:
                {
                    // Transactions events: 0 closes, 1 applies the filter in the payload, 2 opens
                    // the transaction in the payload, 3 runs the card task; other ordinals are
                    // ignored.
                    int ordinal = ((TransactionsEventType) ((TransactionsEvent) event).type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    CardService cardService = ((TransactionsRepository) ((MultiHolder) tripsModel).target).cardService;
                                    CardTask task = new CardTask(cardService, (Card) subject, 0);
                                    // CompletableDefer asks the task for its completable only when
                                    // subscribed, and again on each subscription.
                                    Completable completable = new CompletableDefer(task).doOnSubscribe(new TransactionsConsumer(this, 1));
                                    ActionTask finallyTask = new ActionTask(this, 11);
                                    // The finally task runs once the card task completes, fails or
                                    // is disposed.
                                    compositeDisposable.addAll(new CompletableDoFinally(completable, finallyTask).subscribe());
                                }
                            } else {
                                Dependencies actions = this.actions;
                                Transaction transaction = (Transaction) event.payload;
                                compositeDisposable.addAll(actions.open(this, new ActionSupplier(15, actions, transaction), new ResultHandler(actions, 2)).subscribe());
                            }
                        } else {
                            applyFilter((TransactionFilter) event.payload);
                        }
                    } else {
                        close();
                    }
                    return;
                }
        }
    }

    public OrderListPresenter(ScreenContext context, Card card) {
        // the mode must be known before the base constructor takes the screen's dependencies (initDependencies)
        mode = 1;
        super(context);
        // The selectable filters, in the order ANY, TOP_UP, PAYMENT, FINE; every SET_FILTER
        // command carries this list.
        ordersModel = Arrays.asList(new TransactionFilter[]{TransactionFilter.ANY, TransactionFilter.TOP_UP, TransactionFilter.PAYMENT, TransactionFilter.FINE});
        this.subject = card;
        stateFactory = new StateFactory(14);
    }
}
