/*
 * Drives a checkout screen of an order flow. inject pulls repositories, use cases and stores from
 * the DI graph. onStart subscribes the screen to cards, wallets, socket events, session changes
 * and order events. onEvent turns view events into route, preorder, top-up, onboarding and
 * location-search actions, and their results reach the view through postState. inject must run
 * before onStart, because onStart reads sessionState, paymentCards, addressResolver, walletStore,
 * dispatcher, paymentOptions and checkoutController, and only inject sets them. Streams opened on
 * start either go into subscriptions or the status tracker's set, or end with stopSignal, which
 * onStop fires before disposing the rest and emptying the route.
 */
package app.payment;

import app.messages.SessionMode;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.Card;
import app.messages.Booking;
import app.protocol.ProfileSettings;
import app.order.flow.NavigationAction;
import app.order.flow.OrderEventConsumer;
import app.order.flow.OrderScreen;
import app.order.flow.OrderStatusTracker;
import app.order.flow.PaymentOrderCheck;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMergeWithMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;
import java.util.Optional;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

import transition.TransitionType;

/**
 * The public non-final fields stay null until inject or a caller assigns them. The final ones are
 * built in the constructor or at declaration, so they exist before inject runs.
 */
public final class CheckoutViewModel extends OrderScreen {
    /**
     * startWalletOnboarding checks its store for the wallet onboarding key to choose between one
     * onboarding step and two.
     */
    public storage.OnboardingStorage onboardingStorage;
    /**
     * Holds a Holder whose value is the PaymentCardsSource, so onStart unwraps two value levels to
     * reach getAll().
     */
    public app.support.Holder paymentCards;
    /**
     * Wraps a pair of the wallet API holder and the store factory, as built in inject.
     */
    public app.dispatch3.MultiTypeHolder walletFlow;
    /**
     * Runs the onboarding steps, the permission request of openPreorder and the card step of event
     * 4, each with a ResultHandler from the same use case.
     */
    public cards.CardUseCase onboardingUseCase;
    /**
     * Built in inject. onStart feeds it the combined config and settings changes through
     * CheckoutFunctions kind 1.
     */
    public app.address.AddressResolver addressResolver;
    /**
     * Built in inject from a holder around the remote service and a holder around the card
     * repository.
     */
    public app.booking.DeliveryOrderLoader locationRepositoryLoader;
    /**
     * openRoute asks it for the top-up location of the selected start place.
     */
    public app.booking.CompanyListSource companyListSource;
    public app.booking.BookingOptions bookingOptions;
    /**
     * Its state updates feed two onStart subscriptions: one plain, and one that starts with a
     * trigger.
     */
    public app.wallet.WalletStore walletStore;
    /**
     * Event 6 reads the entry at the event's index. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public List dropoffOptions;
    public boolean isDisplayed;
    /**
     * When set, openRoute starts the route from this place and pins that first item. openPreorder
     * ignores it.
     */
    public app.model.Address3 selectedLocation;
    /**
     * The prompt openRoute builds and shows when no profile restriction is set. It is kept so it
     * stays reachable after showing.
     */
    public app.order.RootFlow restrictionPrompt;
    /**
     * When non-null, openRoute and openPreorder post it as NOTIFY_PROFILE_RESTRICTED after
     * rebuilding the route, and skip the prompt or permission request.
     */
    public ProfileSettings profileRestriction;
    /**
     * Event 7 runs this action once, after the search result is applied, then clears it. A null
     * value is skipped.
     */
    public Runnable pendingAction;
    /**
     * Needed by event 2. When it is null, that event logs an error and falls through to wallet
     * onboarding.
     */
    public app.topup.TopUpInfo topUpInfo;
    /**
     * Events 5 and 6 use it to choose openPreorder over openRoute.
     */
    public boolean isPreorder;
    public boolean isActive;
    /**
     * Queried in onStart. Its results are combined with the wallet updates.
     */
    public app.dispatch5.Dispatcher dispatcher;
    /**
     * Its payload is cast to ShiftState. onStart reads the shift items to decide the add-card
     * message, and merges the shift's update streams.
     */
    public app.dispatch3.MultiTypeHolder sessionState;
    /**
     * A pair whose value is the Preferences. Event 8 writes the location-policy flag through it.
     */
    public app.common.TaggedPair socketClient;
    public app.referrer.InstallReferrerListener installReferrerListener;
    /**
     * onStart observes its checkout state together with the cards flow, and its wallet source on
     * its own.
     */
    public app.dispatch5.PaymentOptions paymentOptions;
    public app.dispatch5.WalletService walletService;
    /** The wallet service, under the name the card actions (WalletCardActions) read it by. */
    public app.dispatch5.WalletService favoritesStore;
    /** The repository of places near the passenger the card actions look the nearest up in. */
    public app.flow.CachedRepository nearbyRepository;
    /** Tells whether a card list already holds the chosen card (ConnectionFilter kind 7). */
    public final CardListMatcher cardMatcher = new CardListMatcher();
    /**
     * Its cards flow is combined in onStart with the checkout state of paymentOptions.
     */
    public app.dispatch5.CheckoutController checkoutController;
    /**
     * Seeded with false so the combined visibility stream in the constructor can emit before
     * either subject changes.
     */
    public final BehaviorSubject<Boolean> demoModeSubject;
    /**
     * Seeded with false, like the demo-mode subject, because combineLatest waits until both
     * sources have a value.
     */
    public final BehaviorSubject<Boolean> addCardSubject;
    /**
     * Tracks the session's orders from onStart. onStop clears its subscriptions so the next start
     * can add a fresh set.
     */
    public final OrderStatusTracker subscriptionManager;
    /**
     * Attached as a menu on each start and destroyed on each stop.
     */
    public final WalletMenuPresenter sessionHelper;
    public final app.location.LocationSearch locationSearch;
    /**
     * Emptied from the end on stop and before each openRoute or openPreorder, and then refilled by
     * those two methods.
     */
    public final app.route.RouteStream routeStack;
    public final app.presenter.OrderPresenter orderPresenter;
    /**
     * Rebuilt over routeStack by the constructor, openRoute and openPreorder. It is null after
     * onStop, which onTimeZoneEvent checks.
     */
    public app.booking.filter.OrderStream routeSubscriber;
    /**
     * Created once in the constructor from the combined add-card and demo-mode stream, and
     * disposed in onStop.
     */
    public final Disposable rootDisposable;
    /** The app-wide services the screen reads (location, places, formatting, the clock, the session). */
    public final app.core.AppServices appComponent = app.core.AppServices.get();
    /** The status bar and window style the screen is shown with. */
    public app.style.ScreenStyle screenStyle;
    /** Callbacks the view calls back into; added on start. */
    public final List<Object> viewCallbacks = new java.util.ArrayList<>();
    /** The map card shown over the map; built in inject. */
    public app.mapcard.MapCardController mapCard;
    /** Whether location can be used now, as last recorded for the screen. */
    public volatile app.gps.LocationState locationState;
    /** Fires when the screen stops; streams taken until it end with the screen's start. */
    public final PublishSubject<Object> stopSignal = PublishSubject.create();

    public CheckoutViewModel(app.context.ScreenContext screenContext) {
        super(screenContext);
        // One false value seeds both subjects and the presenter's loading flag.
        Boolean initial = Boolean.FALSE;
        demoModeSubject = BehaviorSubject.createDefault(initial);
        addCardSubject = BehaviorSubject.createDefault(initial);
        subscriptionManager = new OrderStatusTracker(this);
        sessionHelper = new WalletMenuPresenter(screenContext, this);
        app.geo.LocationProvider locationProvider = appComponent.locationProvider();
        app.geo.AddressLookup addressLookup = appComponent.addressLookup();
        app.places.PlacesRepository placesRepository = appComponent.placesRepository();
        // Location search is built from the app-wide location provider, address lookup and places
        // repository.
        locationSearch = new app.location.LocationSearch(locationProvider, addressLookup, placesRepository);
        app.core.AppServices services = appComponent;
        app.session.Session session = component();
        screenStyle = new app.style.ScreenStyle(21);
        app.address.AddressSource routeSettings = services.routeSettings;
        // The route stream reads the route settings of the app services.
        routeStack = new app.route.RouteStream(routeSettings);
        app.navigation.SavedPlaceStore savedPlaceStore = services.savedPlaceStore();
        app.passenger.events.EventDispatcher callback = new app.passenger.events.EventDispatcher(this, 22);
        app.util.LogoutManager logoutManager = session.logoutManager;
        app.format.PlaceFormatter placeFormatter = services.placeFormatter;
        // The presenter receives the saved places, the place formatter, an event dispatcher that
        // points back at this screen, and the logout manager.
        orderPresenter = new app.presenter.OrderPresenter(savedPlaceStore, placeFormatter, callback, logoutManager);
        // The presenter starts in the zone that is current when the screen is built.
        orderPresenter.zone = component().zoneManager.currentZone();
        orderPresenter.state.loading.set(initial);
        // The route's OrderStream is started here, so the route is watched from construction and
        // not only from onStart.
        app.session.Session trackerSession = component();
        (routeSubscriber = new app.booking.filter.OrderStream(routeStack, trackerSession.component)).start(null);
        // combineLatest emits a new combined value each time either subject changes. Because both
        // are seeded, the first value comes as soon as the stream is subscribed.
        Observable combined = Observable.combineLatest(addCardSubject, demoModeSubject, new Mapper(3));
        // An identity key drops a combined value that equals the one before it, so the listener
        // only sees changes.
        Observable distinct = combined.distinctUntilChanged(Functions.identity());
        Mapper visibleFilter = new Mapper(4);
        // Values Mapper 4 rejects are dropped. The rest go to ActionListener kind 12. The
        // subscription is kept in rootDisposable instead of subscriptions.
        rootDisposable = new ObservableFilter<>(distinct, visibleFilter).subscribe(new ActionListener(this, 12));
    }

    @Override
    public final void onStop() {
        // The stop signal fires first, so streams taken until it complete before the other
        // subscriptions are torn down.
        stopSignal.onNext(Boolean.TRUE);
        rootDisposable.dispose();
        routeSubscriber.reset();
        // A null here tells onTimeZoneEvent that no route stream is live.
        routeSubscriber = null;
        // The presenter is released before the route is emptied and the menu helper is destroyed.
        orderPresenter.release();
        // Drop every entry of the route, last first
        while (true) {
            app.route.RouteStream routeStack = this.routeStack;
            if (routeStack.getSize() <= 0) {
                break;
            }
            // Removing the last index each time keeps every remaining index valid until the route
            // is empty.
            routeStack.removeItem(routeStack.getSize() - 1);
        }
        sessionHelper.destroy();
        // clear disposes every tracker subscription but keeps the set usable, so the next onStart
        // can add to it again.
        subscriptionManager.subscriptions.clear();
        // The base class stops last, after this screen's own streams are gone.
        super.onStop();
    }

    @Override
    public final void onStart() {
        // The base class starts first, so its subscriptions set and state posting are ready for
        // what follows.
        super.onStart();
        app.core.AppServices services = appComponent;
        app.session.Session session = component();
        // The menu presenter is attached on each start; onStop destroys it.
        services.attachMenu(sessionHelper);
        app.presenter.PresenterTracker presenterTracker = (app.presenter.PresenterTracker) orderPresenter.tracker;
        // The started flag lives on the presenter's tracker. The deep-link subscriptions below are
        // therefore added only on the first start of this presenter, not again after a stop and
        // restart.
        if (!presenterTracker.started) {
            presenterTracker.started = true;
            presenterTracker.start();
            // A link to order to a saved place opens the route to its place (DeepLinkMapper 3 finds its card).
            disposables.add(orderPresenter.places.flatMapMaybe(new app.navigation.DeepLinkMapper(orderPresenter.savedPlaceStore, 3))
                    .subscribe(card -> new app.util.TaskRunnable(3, this, card).run()));
            // A link to the wallet (a payment to go on with there: FunctionDispatcher 3, 4) opens its wallet screen with it
            // (TaskRunnable 2), which shows the payment being processed.
            disposables.add(orderPresenter.places.filter(new app.instrument.FunctionDispatcher(3)).map(new app.instrument.FunctionDispatcher(4))
                    .subscribe(link -> new app.util.TaskRunnable(2, this, link).run()));
        }
        // The demo view is shown when the stored user preferences are in DEMO session mode.
        boolean demoMode = ((app.messages.UserPreferences) component().userPreferences).mode == SessionMode.DEMO;
        postState(app.viewstate.ViewStateKey.SHOW_DEMO_VIEW, demoMode);
        boolean showAddCard;
        // The add-card message can only show when the shift holds no items. A non-empty shift
        // hides it without checking cards.
        if (((app.shift.ShiftState) sessionState.payload).info.items.values().isEmpty()) {
            Card card = ((app.messages.UserPreferences) component().userPreferences).card;
            // The stored card is checked as a one-element list, or as null when no card is stored.
            showAddCard = app.util.CommonUtils.checkCards(card != null ? Collections.singletonList(card) : null);
        } else {
            showAddCard = false;
        }
        postState(app.viewstate.ViewStateKey.SHOW_ADD_CARD_MESSAGE, showAddCard);
        app.util.LogoutManager logoutManager = session.logoutManager;
        // The cards source is reached through two Holder levels. Its cards are mapped by Mapper 17
        // and handled by ActionListener kind 17.
        Disposable cardsDisposable = ((app.cards.PaymentCardsSource) ((app.support.Holder) paymentCards.value).value)
                .getAll().map(new Mapper(17)).subscribe(new ActionListener(this, 17));
        app.address.AddressResolver resolver = addressResolver;
        Observable configChanges = ((app.repository.ConfigRepository) resolver.configRepository).changes();
        Observable settingsChanges = ((app.settingswatch.SettingsWatcher) resolver.settingsWatcher).source.observe()
                .map(new Mapper(10));
        Function identity = Functions.identity();
        // combineLatest waits for one config change and one distinct settings value before passing
        // any pair on.
        Observable resolverInputs = Observable.combineLatest(configChanges, settingsChanges.distinctUntilChanged(identity),
                new Mapper(7));
        CheckoutFunctions resolveCallback = new CheckoutFunctions(resolver, 1);
        // Each pair becomes a Completable run by CheckoutFunctions kind 1. An error is logged by
        // kind 12 and then turned into completion, so the resolver stops reacting for the rest of
        // this start instead of raising an error.
        Disposable resolverDisposable = new ObservableFlatMapCompletableCompletable<>(resolverInputs, resolveCallback, false)
                .doOnError(new CheckoutFunctions(resolver, 12)).onErrorComplete().subscribe();
        ActionListener invalidSessionListener = new ActionListener(this, 7);
        // Invalid-session and session-update events each get their own listener. Both
        // subscriptions go into subscriptions below.
        Disposable invalidSessionDisposable = session.onInvalidSession.subscribe(invalidSessionListener);
        ActionListener sessionUpdateListener = new ActionListener(this, 8);
        Disposable sessionUpdateDisposable = session.onSessionUpdate.subscribe(sessionUpdateListener);
        Disposable walletDisposable = walletStore.state.updates.map(new Mapper(11))
                .subscribe(new ActionListener(this, 10));
        app.common.EventSource socketEvents = session.socketEvents;
        // The socket subject is watched here without takeUntil. This subscription ends when
        // subscriptions is cleared.
        Disposable socketDisposable = ((BehaviorSubject) socketEvents.subject).subscribe(new ActionListener(this, 11));
        Observable stopTransformer = unsubscribeOnStop();
        Observable socketSubject = (BehaviorSubject) socketEvents.subject;
        // The second socket chain ends when the screen stops, before its filter, distinct check
        // and switchMap run.
        Observable socketUntilStop = socketSubject.takeUntil(stopTransformer);
        WalletCardActions socketFilter = new WalletCardActions(this, 0);
        ObservableFilter filteredSocket = new ObservableFilter<>(socketUntilStop, socketFilter);
        Mapper socketComparer = new Mapper(2);
        // Mapper 2 compares consecutive socket values, and only changed ones pass. switchMap drops
        // the inner stream of an earlier value as soon as a newer one passes.
        Observable distinctSocket = new ObservableDistinctUntilChanged<>(filteredSocket, identity, socketComparer)
                .switchMap(new CheckoutFunctions(this, 7, logoutManager));
        Consumer ignoreItem = Functions.emptyConsumer();
        app.logging.EventTracker tracker = this.eventTracker;
        // Items are ignored. Only errors matter here, and ErrorLogConsumer kind 25 logs them
        // through the event tracker.
        Disposable socketChangesDisposable = distinctSocket.subscribe(ignoreItem,
                new app.booking.ErrorLogConsumer(tracker, 25));
        Observable socketUntilStop2 = socketSubject.takeUntil(unsubscribeOnStop());
        WalletCardActions socketFilter2 = new WalletCardActions(this, 1);
        // take(2) lets only the first two socket values that pass WalletCardActions kind 1
        // through. After that the chain completes.
        Disposable socketRetryDisposable = new ObservableFilter<>(socketUntilStop2, socketFilter2).take(2L)
                .switchMap(new WalletCardActions(this, 8)).subscribe(new ActionListener(this, 18));
        Observable reloaded = component().onReloaded;
        // Reload events reach ActionListener kind 1 only when they differ from the last one.
        Disposable reloadDisposable = reloaded.distinctUntilChanged(identity).subscribe(new ActionListener(this, 1));
        app.shiftinfo.ShiftInfo shiftInfo = ((app.shift.ShiftState) sessionState.payload).info;
        // Shift updates and shift changes are merged into one stream for ActionListener kind 2,
        // which ends on stop.
        Disposable shiftDisposable = Observable.merge(shiftInfo.updates, shiftInfo.changes).takeUntil(unsubscribeOnStop())
                .subscribe(new ActionListener(this, 2));
        Observable walletUpdates = walletStore.state.updates.map(new Mapper(11));
        app.signal.Trigger trigger = app.signal.Trigger.INSTANCE;
        // The trigger is emitted before the first store update, so the combineLatest below can
        // emit on the dispatcher's first result without waiting for a wallet change.
        Observable walletWithStart = Observable.concatArray(Observable.just(trigger), walletUpdates);
        app.dispatch5.Dispatcher dispatcher = this.dispatcher;
        // Every disposable made in this start goes into this array, including the three combined
        // chains built inline.
        Disposable[] disposables = {cardsDisposable, resolverDisposable, invalidSessionDisposable,
                sessionUpdateDisposable, walletDisposable, socketDisposable, socketChangesDisposable,
                socketRetryDisposable, reloadDisposable, shiftDisposable,
                Observable.combineLatest(walletWithStart,
                        dispatcher.query(new CheckoutFunctions(dispatcher, 2)).doOnNext(new ActionListener(this, 3)),
                        new Mapper(0)).takeUntil(unsubscribeOnStop())
                .subscribe(new ActionListener(this, 4)),
                Observable.combineLatest(paymentOptions.observeCheckoutState(),
                        checkoutController.observeCardsFlow().map(new Mapper(20)), new Mapper(1))
                .takeUntil(unsubscribeOnStop()).subscribe(new ActionListener(this, 5)),
                ((data.WalletSource) paymentOptions.source).observe().map(new Mapper(26))
                .takeUntil(unsubscribeOnStop()).subscribe(new ActionListener(this, 6))};
        // All of them are added to the screen's subscriptions at once.
        subscriptions.addAll(disposables);
        // The view callback gets the app services and is kept in viewCallbacks.
        ViewCallback viewCallback = new ViewCallback(this, services);
        viewCallbacks.add(viewCallback);
        OrderStatusTracker statusTracker = this.subscriptionManager;
        app.session.Session trackedSession = statusTracker.screen.component();
        // Each order already in the session is tracked before the event subscriptions below, so
        // orders that exist on start are not missed.
        Iterator iterator = trackedSession.orders.iterator();
        while (true) {
            Iterator orderIterator = iterator;
            if (!orderIterator.hasNext()) {
                break;
            }
            statusTracker.track((trips.Trip) orderIterator.next());
        }
        // The flag is set once the existing orders are tracked, before any order event can arrive.
        statusTracker.started = true;
        OrderEventConsumer invalidConsumer = new OrderEventConsumer(statusTracker, 1);
        // Invalid-session, scheduled-order and terminated-order events each reach the tracker
        // through an OrderEventConsumer of a different kind.
        Disposable trackerInvalidDisposable = trackedSession.onInvalidSession.subscribe(invalidConsumer);
        OrderEventConsumer scheduledConsumer = new OrderEventConsumer(statusTracker, 3);
        Disposable trackerScheduledDisposable = trackedSession.onScheduledOrderChanged.subscribe(scheduledConsumer);
        OrderEventConsumer terminatedConsumer = new OrderEventConsumer(statusTracker, 4);
        Disposable trackerTerminatedDisposable = trackedSession.onTerminatedOrderChanged.subscribe(terminatedConsumer);
        app.placeevents.PlaceEvents firstEvents = statusTracker.placeEvents;
        Observable firstStream = firstEvents.events();
        app.functional.CommonFunctions firstFilter = new app.functional.CommonFunctions(26);
        ObservableFilter firstFiltered = new ObservableFilter<>(firstStream, firstFilter);
        app.placeevents.PlaceEventHandlers firstHandler = new app.placeevents.PlaceEventHandlers(firstEvents, 3);
        // Place events that pass filter 26 are turned into Maybes by handler kind 3. An empty
        // Maybe produces nothing. Results are mapped and handled by consumer kind 5.
        Disposable firstDisposable = new ObservableFlatMapMaybe<>(firstFiltered, firstHandler, false)
                .map(new app.events.EventFunctions(10)).subscribe(new OrderEventConsumer(statusTracker, 5));
        app.placeevents.PlaceEvents secondEvents = statusTracker.placeEvents;
        Observable secondStream = secondEvents.events();
        app.functional.CommonFunctions secondFilter = new app.functional.CommonFunctions(23);
        // Integer.MAX_VALUE lets every inner stream run at once instead of queueing behind the
        // earlier ones.
        Disposable secondDisposable = new ObservableFilter<>(secondStream, secondFilter)
                .flatMap(new app.placeevents.PlaceEventHandlers(secondEvents, 1), Integer.MAX_VALUE)
                .map(new app.functional.CommonFunctions(24)).subscribe(new OrderEventConsumer(statusTracker, 6));
        app.placeevents.PlaceEvents thirdEvents = statusTracker.placeEvents;
        Observable thirdStream = thirdEvents.events();
        cards.CardMappers thirdFilter = new cards.CardMappers(3);
        Observable thirdMapped = new ObservableFilter<>(thirdStream, thirdFilter)
                .flatMap(new app.placeevents.PlaceEventHandlers(thirdEvents, 6), Integer.MAX_VALUE)
                .map(new cards.CardMappers(4));
        PaymentOrderCheck paymentOrderCheck = new PaymentOrderCheck(statusTracker);
        // The mapped events pass through PaymentOrderCheck, which holds the tracker, before
        // consumer kind 7 handles them.
        Disposable thirdDisposable = new ObservableFilter<>(thirdMapped, paymentOrderCheck)
                .subscribe(new OrderEventConsumer(statusTracker, 7));
        app.placeevents.PlaceEvents fourthEvents = statusTracker.placeEvents;
        Observable fourthStream = fourthEvents.events();
        app.functional.CommonFunctions fourthFilter = new app.functional.CommonFunctions(25);
        // Events passing filter 25 are expanded by handler kind 2 and handled by consumer kind 8
        // without mapping.
        Disposable fourthDisposable = new ObservableFilter<>(fourthStream, fourthFilter)
                .flatMap(new app.placeevents.PlaceEventHandlers(fourthEvents, 2), Integer.MAX_VALUE)
                .subscribe(new OrderEventConsumer(statusTracker, 8));
        app.placeevents.PlaceEvents fifthEvents = statusTracker.placeEvents;
        Observable fifthStream = fifthEvents.events();
        app.functional.CommonFunctions fifthFilter = new app.functional.CommonFunctions(27);
        ObservableFilter fifthFiltered = new ObservableFilter<>(fifthStream, fifthFilter);
        app.placeevents.PlaceEventHandlers fifthCheck = new app.placeevents.PlaceEventHandlers(fifthEvents, 4);
        // The fifth chain filters twice, first by filter 27 and then by handler kind 4, before it
        // expands events through handler kind 5.
        Disposable[] trackerDisposables = {trackerInvalidDisposable, trackerScheduledDisposable,
                trackerTerminatedDisposable, firstDisposable, secondDisposable, thirdDisposable, fourthDisposable,
                new ObservableFilter<>(fifthFiltered, fifthCheck)
                .flatMap(new app.placeevents.PlaceEventHandlers(fifthEvents, 5), Integer.MAX_VALUE)
                .subscribe(new OrderEventConsumer(statusTracker, 0))};
        // These go into the tracker's own set, which onStop clears, and not into the screen's
        // subscriptions.
        statusTracker.subscriptions.addAll(trackerDisposables);
        // The refresh comes after every handler is subscribed, so what it triggers reaches them.
        statusTracker.refresh();
    }

    @Override
    public final void onTimeZoneEvent(app.system.DiagnosticEvent change) {
        app.booking.filter.OrderStream tracker = routeSubscriber;
        // Only a time-zone change acts, and only while a route stream is live.
        if (tracker != null && change == app.system.DiagnosticEvent.TIMEZONE) {
            // The stored delay is read as a Long.
            Long arrival = (Long) tracker.delayMillis.get();
            // Only a positive delay is shifted. Zero or a negative value keeps its stored value.
            if (arrival > 0L) {
                // The delay is shifted using the offset recorded before this change.
                long adjusted = app.zone.TimeShift.adjust(arrival, tracker.timezoneOffset);
                tracker.delayMillis.update(adjusted);
            }
            // The new offset is recorded in every case, so the next change shifts from this zone
            // and not from the earlier one.
            tracker.timezoneOffset = app.zone.TimeZones.currentOffset();
        }
    }

    public final void inject(app.di.AppGraph graph) {
        app.di.AppGraph parent = (app.di.AppGraph) graph.parent;
        app.mvp.ViewContext viewContext = parent.viewContext();
        // Each value taken from the parent graph goes through requireNonNullReturn before it is
        // used.
        app.util.helpers.Utils.requireNonNullReturn(viewContext);
        // The map card is built on the parent's view context, and its texts and binding come from
        // the controller itself.
        app.mapcard.MapCardController mapCardController = new app.mapcard.MapCardController(viewContext, 1);
        app.texts.CardTexts texts = mapCardController.texts();
        app.mapcardview.MapCardBinding binding = (app.mapcardview.MapCardBinding) mapCardController.binding;
        binding.title.setText(texts.titleText());
        String subtitle = texts.subtitleText();
        app.widgets.TextItem subtitleItem = binding.subtitle;
        subtitleItem.setText(subtitle);
        subtitleItem.setValue(texts.subtitleValue());
        binding.header.setText(texts.headerText());
        Mapper routeCallbacks = new Mapper(4);
        binding.list.setListener(routeCallbacks);
        app.widgets.ButtonItem button = binding.button;
        // The add-card button starts hidden, with a localized label and a hint set for when it is
        // shown.
        button.setVisible(false);
        button.label.setValue(mapCardController.localizer.get("MAP_CARD_ADD_CARD"));
        button.hint.setValue(texts.hintText());
        subtitleItem.setVisible(false);
        subtitleItem.setVisible(false);
        Object formatterCompanion = app.booking.AddressFormatter.class;
        app.booking.AddressFormatting cardWalletStore = (app.booking.AddressFormatting) graph.addressFormattingFactory.get();
        // The card's address formatter wraps a formatting store from the graph's factory.
        mapCardController.addressFormatter = new app.booking.AddressFormatter(cardWalletStore);
        mapCard = mapCardController;
        dispatcher = graph.dispatcher();
        sessionState = graph.sessionModule.sessionState();
        app.prefs.Preferences preferences = parent.preferences();
        app.util.helpers.Utils.requireNonNullReturn(preferences);
        app.geo.LocationProvider locationProvider = (app.geo.LocationProvider) parent.locationProviderFactory.get();
        app.util.helpers.Utils.requireNonNullReturn(locationProvider);
        // The pair carries the preferences and the location provider. Event 8 later casts its
        // value back to Preferences.
        socketClient = new app.common.TaggedPair(2, preferences, locationProvider);
        app.repository.CardRepository cardRepository = (app.repository.CardRepository) graph.cardRepositoryFactory.get();
        app.address.AddressResolver addressModule = graph.addressModule;
        installReferrerListener = addressModule.referrerListener();
        paymentOptions = graph.paymentOptions();
        walletService = graph.walletService();
        // Both fields refer to the same wallet service instance.
        favoritesStore = walletService;
        nearbyRepository = graph.nearbyRepository;
        checkoutController = graph.checkoutController();
        app.prefs.Preferences onboardingPreferences = ((app.di.AppGraph) graph.parent).preferences();
        app.util.helpers.Utils.requireNonNullReturn(onboardingPreferences);
        // Onboarding storage writes to the parent's preferences, which startWalletOnboarding reads
        // for the wallet key.
        onboardingStorage = new storage.OnboardingStorage(onboardingPreferences);
        app.remote.RemoteService remoteService = (app.remote.RemoteService) graph.remoteServiceFactory.get();
        app.cards.PaymentCardsSource cardsSource = new app.cards.PaymentCardsSource(remoteService);
        app.support.Holder cardsHolder = new app.support.Holder(cardsSource, 20);
        // The cards source is wrapped twice, and onStart unwraps both levels to reach it.
        paymentCards = new app.support.Holder(cardsHolder, 4);
        app.api.WalletApi walletApi = (app.api.WalletApi) parent.walletApiFactory.get();
        app.support.Holder walletAction = new app.support.Holder(walletApi, 5);
        app.store.StoreFactory storeFactory = (app.store.StoreFactory) parent.storeFactory.get();
        app.common.TaggedPair walletPair = new app.common.TaggedPair(6, walletAction, storeFactory);
        // The wallet flow holds the pair of the wallet API holder and the store factory.
        walletFlow = new app.dispatch3.MultiTypeHolder(walletPair, 5);
        cards.CardUseCase useCase = graph.messagingModule.cardUseCase();
        app.util.helpers.Utils.requireNonNullReturn(useCase);
        onboardingUseCase = useCase;
        app.analytics.AnalyticsService analytics = (app.analytics.AnalyticsService) graph.analyticsFactory.get();
        app.support.Holder addressAction = new app.support.Holder(analytics, 6);
        app.repository.ConfigRepository configRepository =
                (app.repository.ConfigRepository) graph.configRepositoryFactory.get();
        app.settingsdata.SettingsSource settingsSource = addressModule.settingsSource();
        app.settingswatch.SettingsWatcher settingsWatcher = new app.settingswatch.SettingsWatcher(settingsSource);
        app.region.RegionService regionService = (app.region.RegionService) graph.regionServiceFactory.get();
        app.booking.AddressFormatting formatterStore = (app.booking.AddressFormatting) graph.addressFormattingFactory.get();
        app.booking.AddressFormatter addressFormatter = new app.booking.AddressFormatter(formatterStore);
        // The resolver receives the analytics holder, config repository, settings watcher, region
        // service and formatter. onStart reads its config repository and settings watcher.
        addressResolver = new app.address.AddressResolver(addressAction, configRepository, settingsWatcher,
                regionService, addressFormatter);
        Object loaderCompanion = app.booking.DeliveryOrderLoader.class;
        app.remote.RemoteService loaderService = (app.remote.RemoteService) graph.remoteServiceFactory.get();
        app.support.Holder serviceAdapter = new app.support.Holder(loaderService, 19);
        app.support.Holder adapterHolder = new app.support.Holder(serviceAdapter, 22);
        app.repository.CardRepository loaderCards = (app.repository.CardRepository) graph.cardRepositoryFactory.get();
        app.support.Holder cardsAdapter = new app.support.Holder(loaderCards, 2);
        // The loader combines a doubly wrapped remote service with a card-repository holder.
        locationRepositoryLoader = new app.booking.DeliveryOrderLoader(adapterHolder, cardsAdapter);
        app.booking.CompanyListSource companies = parent.companyListSource();
        app.util.helpers.Utils.requireNonNullReturn(companies);
        companyListSource = companies;
        bookingOptions = graph.bookingOptions();
        // Assigned last. onStart reads its state updates, so inject has to finish before onStart
        // runs.
        walletStore = (app.wallet.WalletStore) graph.walletStoreFactory.get();
    }

    public final void openRoute(app.route.RouteItem extraItem) {
        // The old stream is reset before the route is emptied and a new stream is built over it.
        routeSubscriber.reset();
        app.route.RouteStream routeStack;
        while (true) {
            routeStack = this.routeStack;
            if (routeStack.getSize() <= 0) {
                break;
            }
            routeStack.removeItem(routeStack.getSize() - 1);
        }
        app.session.Session session = component();
        (routeSubscriber = new app.booking.filter.OrderStream(routeStack, session.component)).start(null);
        app.model.Address3 location = selectedLocation;
        // With a selected place, the first item is that place, pinned, with its top-up location.
        // Without one, an empty item holds the start.
        if (location != null) {
            int addressMode = app.util.AddressUtils.MODE;
            AddressBuilder point = new AddressBuilder(AddressType.LOCATION);
            point.address = location;
            // The location is built from the place's point with 0f as the second argument.
            point.location = app.util.LocationUtils.toLocation(location.point, 0f);
            Maybe topUpLocation = companyListSource.topUpLocation(app.util.AddressUtils.toLocationAddress(location));
            app.route.RouteItem locationItem = new app.route.RouteItem(routeStack, point, topUpLocation);
            locationItem.pinned = true;
            routeStack.addItem(locationItem);
        } else {
            routeStack.addItem(new app.route.RouteItem(routeStack, null, null));
        }
        // A given extra item, such as a chosen drop-off, follows the start item.
        if (extraItem != null) {
            routeStack.addItem(extraItem);
        }
        ProfileSettings restriction = profileRestriction;
        // A set restriction is posted to the view and stops here. Otherwise the restriction prompt
        // is built with the demo-mode subject, stored and shown.
        if (restriction != null) {
            postState(app.viewstate.ViewStateKey.NOTIFY_PROFILE_RESTRICTED, restriction);
        } else {
            BehaviorSubject<Boolean> demoModeSubject = this.demoModeSubject;
            (restrictionPrompt = app.ext.ScreenExtensions.restrictionPrompt(this, this,
                    new app.passenger.events.EventDispatcher(demoModeSubject, 23))).show();
        }
    }

    /** Shows a notice with its settings, as the view state of the same name. */
    public final void showNotice(app.notices.NoticeType type, ProfileSettings settings) {
        // valueOf throws IllegalArgumentException when no view-state key has the notice type's
        // name.
        postState(app.viewstate.ViewStateKey.valueOf(type.name()), settings);
    }

    /**
     * Rebuilds the route the way openRoute does, but the start item is always empty, whatever
     * place is selected.
     */
    public final void openPreorder(app.route.RouteItem extraItem) {
        routeSubscriber.reset();
        app.route.RouteStream routeStack;
        while (true) {
            routeStack = this.routeStack;
            if (routeStack.getSize() <= 0) {
                break;
            }
            routeStack.removeItem(routeStack.getSize() - 1);
        }
        (routeSubscriber = new app.booking.filter.OrderStream(routeStack, component().component)).start(null);
        // An empty start item comes first, and the extra item, when given, comes second.
        routeStack.addItem(new app.route.RouteItem(routeStack, null, null));
        if (extraItem != null) {
            routeStack.addItem(extraItem);
        }
        ProfileSettings restriction = profileRestriction;
        // With a restriction, the view is told and no permission is requested.
        if (restriction != null) {
            postState(app.viewstate.ViewStateKey.NOTIFY_PROFILE_RESTRICTED, restriction);
        } else {
            cards.CardUseCase useCase = onboardingUseCase;
            Mapper checkFunction = new Mapper(15);
            app.onboarding.PermissionStep task = new app.onboarding.PermissionStep(8, useCase, checkFunction);
            factory.ResultHandler callbacks = new factory.ResultHandler(useCase, 8);
            // The permission request gets the permission step, built with Mapper 15, and a
            // ResultHandler of kind 8 from the same use case.
            Maybe permission = useCase.permissionFlow.request(this, task, callbacks);
            Mapper optionalMapper = new Mapper(12);
            // mapOptional emits the mapped value when the Optional holds one, and otherwise
            // completes without calling ActionListener kind 9.
            Disposable[] disposables = {new MaybeMapOptional<>(permission, optionalMapper)
                    .subscribe(new ActionListener(this, 9))};
            subscriptions.addAll(disposables);
        }
    }

    public final void startWalletOnboarding() {
        // Any stored string for the key counts as onboarded, and only a missing key counts as not.
        boolean onboarded = ((app.prefs.Preferences) onboardingStorage.store)
                .getString("ONBOARDING_WALLET_KEY", null) != null;
        CompositeDisposable subscriptions = this.subscriptions;
        // An onboarded user runs only the wallet step.
        if (onboarded) {
            cards.CardUseCase useCase = onboardingUseCase;
            subscriptions.addAll(useCase.run(this, new app.onboarding.WalletOnboardingStep(useCase),
                    new factory.ResultHandler(useCase, 9)).subscribe());
        } else {
            cards.CardUseCase useCase = onboardingUseCase;
            Completable paymentOnboarding = useCase.run(this, new app.onboarding.PaymentOnboardingStep(useCase, 6),
                    new factory.ResultHandler(useCase, 9));
            OnboardingAction finallyAction = new OnboardingAction(this, 0);
            // The finally action runs when the payment step completes, fails or is disposed.
            Completable withFinally = new CompletableDoFinally(paymentOnboarding, finallyAction);
            cards.CardUseCase walletUseCase = onboardingUseCase;
            // andThen starts the wallet step only after the payment step completes. An error from
            // the payment step skips the wallet step.
            subscriptions.addAll(withFinally.andThen(walletUseCase.run(this, new app.onboarding.WalletOnboardingStep(walletUseCase),
                    new factory.ResultHandler(walletUseCase, 9))).subscribe());
        }
    }

    public final void runWithBooking(BiFunction bookingAction) {
        // Without a session, nothing runs and no progress is shown.
        if (component() == null) {
            return;
        }
        Booking booking = component().currentOrderBooking;
        Long now = appComponent.clock.now();
        // Progress is shown before the action builds its Single from the current booking and the
        // clock's time.
        postState(app.viewstate.ViewStateKey.SHOW_PROGRESS, Boolean.TRUE);
        Single single = (Single) bookingAction.apply(booking, now);
        OnboardingAction hideProgress = new OnboardingAction(this, 1);
        // The finally action hides the progress on success, error or disposal. Success goes to
        // ActionListener kind 13 and errors to kind 14.
        Disposable[] disposables = {new io.reactivex.rxjava3.internal.operators.single.SingleDoFinally(single, hideProgress)
                .subscribe(new ActionListener(this, 13), new ActionListener(this, 14))};
        subscriptions.addAll(disposables);
    }

    public final void searchLocation() {
        PublishSubject addressErrors = appComponent.addressFilledErrors;
        app.location.LocationSearch search = this.locationSearch;
        Mapper errorFilter = new Mapper(6);
        // Address errors that Mapper 6 rejects are dropped. Each remaining one is resolved to a
        // Maybe by CheckoutFunctions kind 13.
        ObservableFilter filter = new ObservableFilter<>(addressErrors, errorFilter);
        CheckoutFunctions resolveCallback = new CheckoutFunctions(search, 13);
        // With delayErrors false, the first error ends the merged results.
        ObservableFlatMapMaybe results = new ObservableFlatMapMaybe<>(filter, resolveCallback, false);
        Maybe pendingResult = search.pendingResult();
        Objects.requireNonNull(pendingResult, "other is null");
        // The search's pending result is merged in, so a result already waiting is delivered with
        // the new ones. Each call adds another subscription and replaces none.
        Disposable[] disposables = {new ObservableMergeWithMaybe<>(results, pendingResult)
                .subscribe(new ActionListener(this, 0))};
        subscriptions.addAll(disposables);
    }

    /** The location the route starts from, when one is selected. */
    public final Optional<app.model.Address3> getSelectedAddress() {
        // An empty Optional means no start place is selected.
        return Optional.ofNullable(selectedLocation);
    }

    public final app.gps.LocationState getLocationState() {
        // The volatile read returns the last state any thread recorded.
        return locationState;
    }

    /** The signed-in session the screen works in. */
    public final app.session.Session component() {
        return appComponent.session;
    }

    /** Fires when the screen stops: a stream taken until it ends then. */
    public final Observable unsubscribeOnStop() {
        // A PublishSubject does not replay, so a stream that subscribes after a stop is only ended
        // by the next stop.
        return stopSignal;
    }

    @Override
    public final transition.TransitionType getTransition() {
        // EXIT is set by event 0 just before close, and that exit uses the system's default
        // transition.
        if (navigationAction == NavigationAction.EXIT) {
            return TransitionType.DEFAULT_SYSTEM;
        }
        return TransitionType.RIGHT_TO_LEFT;
    }

    @Override
    public final void onEvent(app.core.UiEvent viewEvent) {
        app.core.UiEvent event = (app.checkout.CheckoutEvent) viewEvent;
        // The ordinal of the event's type chooses the case.
        int ordinal = ((app.checkout.CheckoutEventType) event.type).ordinal();
        CompositeDisposable subscriptions = this.subscriptions;
        // Stays null. Event 4 passes it when no card is stored.
        List list = null;
        Object model = event.payload;
        switch (ordinal) {
            case 0:
                // EXIT is set before close, so getTransition picks the system default for this
                // exit.
                navigationAction = NavigationAction.EXIT;
                close();
                return;
            case 1:
                {
                    int eventCode = metrics.EventIds.ID;
                    // After logging, this case breaks out and reaches the wallet onboarding at the
                    // end.
                    analytics.Analytics.logEvent("Wallet_BalanceButton_Tap");
                    break;
                }
            case 2:
                {
                    int eventCode = metrics.EventIds.ID;
                    analytics.Analytics.logEvent("Wallet_BalanceButton_Tap");
                    app.topup.TopUpInfo info = topUpInfo;
                    if (info != null) {
                        // The stored callback is cleared before the top-up chain runs.
                        info.callback = null;
                        Maybe maybe = Maybe.just(info);
                        WalletCardActions firstStep = new WalletCardActions(this, 2);
                        MaybeFlatten flatten = new MaybeFlatten<>(maybe, firstStep);
                        WalletCardActions secondStep = new WalletCardActions(this, 3);
                        MaybeFlatten flatten1 = new MaybeFlatten<>(flatten, secondStep);
                        WalletCardActions thirdStep = new WalletCardActions(this, 6);
                        MaybeFlatten flatten2 = new MaybeFlatten<>(flatten1, thirdStep);
                        WalletCardActions completeStep = new WalletCardActions(this, 7);
                        // The chain runs its steps in order. A step that yields nothing ends it
                        // without calling the later steps.
                        // A top-up done changes the wallet's balance: the wallets are asked again once it ends, for home's rows.
                        subscriptions.addAll(new MaybeFlatMapCompletable<>(flatten2, completeStep)
                                .doOnError(new ActionListener(this, 16)).onErrorComplete()
                                .doFinally(() -> host.mainComponent.loadWallets().subscribe(
                                        kept -> ((repository.WalletRepository) paymentOptions.source).saveWallets((java.util.Collection) kept), error -> { }))
                                .subscribe());
                        // A started top-up returns here and skips wallet onboarding.
                        return;
                    }
                    // A missing top-up info is logged, and the case then falls through to wallet
                    // onboarding.
                    eventTracker.logError("topUpInfo is null on top up wallet with debt.");
                    break;
                }
            case 3:
                {
                    int eventCode = metrics.EventIds.ID;
                    analytics.Analytics.logEvent("Oder_PreorderClick");
                    // A preorder click always opens the preorder route without an extra item.
                    openPreorder(null);
                    return;
                }
            case 4:
                {
                    cards.CardUseCase useCase = onboardingUseCase;
                    Card card = ((app.messages.UserPreferences) component().userPreferences).card;
                    // The stored card is passed as a one-element list, or as null when none is
                    // stored.
                    List cards = card != null ? Collections.singletonList(card) : list;
                    subscriptions.addAll(useCase.run(this, new factory.IndexedListSupplier(useCase, cards, 2),
                            new factory.ResultHandler(useCase, 6)).subscribe());
                    return;
                }
            case 5:
                {
                    // The preorder flag decides which route builder opens.
                    if (isPreorder) {
                        int eventCode = metrics.EventIds.ID;
                        analytics.Analytics.logEvent("Oder_PreorderClick");
                        openPreorder(null);
                        return;
                    }
                    int eventCode = metrics.EventIds.ID;
                    analytics.Analytics.logEvent("Order_WhereyougoClick");
                    openRoute(null);
                    return;
                }
            case 6:
                {
                    // The payload is unboxed as the drop-off index.
                    int index = (Integer) model;
                    int eventCode = metrics.EventIds.ID;
                    analytics.Analytics.logEvent("Order_DropoffPredefinedClick",
                            new analytics.EventParams(index, 0));
                    AddressBuilder point = ((app.dropoff.DropoffOption) dropoffOptions.get(index)).point;
                    // The chosen drop-off point becomes a route item, added after the start item.
                    app.route.RouteItem item = routeStack.createItem(point);
                    if (isPreorder) {
                        openPreorder(item);
                        return;
                    }
                    openRoute(item);
                    return;
                }
            case 7:
                {
                    app.location.LocationSearch.Result result = (app.location.LocationSearch.Result) model;
                    // The result is applied before the pending action runs, so the action sees it.
                    locationSearch.onAddressResult(result);
                    Runnable action = pendingAction;
                    if (action != null) {
                        action.run();
                        // The action is cleared after it runs, so it runs once per stored action.
                        pendingAction = null;
                    }
                    return;
                }
            case 8:
                {
                    app.prefs.Preferences preferences = (app.prefs.Preferences) socketClient.value;
                    // The flag is stored as the string "true".
                    String accepted = String.valueOf(true);
                    app.store.ObservableStore store = preferences.store;
                    store.editor.putString("locationPolicyAccepted", accepted);
                    // Notify anyone observing this preference
                    Observer observer = (Subject) store.subjects.get("locationPolicyAccepted");
                    if (observer != null) {
                        // Observers receive the new value wrapped in an Optional, as the
                        // preference subjects expect.
                        observer.onNext(Optional.ofNullable(accepted));
                    }
                    // Once the policy is accepted, location search starts.
                    searchLocation();
                    return;
                }
            case 9:
                {
                    int eventCode = metrics.EventIds.ID;
                    analytics.Analytics.logEvent("Delivery_Open", new analytics.EventParams("delivery", 0));
                    // Delivery opens through the current booking, with CheckoutFunctions kind 9
                    // building the request.
                    runWithBooking(new CheckoutFunctions(this, 9));
                    return;
                }
            default:
                // Unhandled event types do nothing.
                return;
        }
        // Reached only by a case that breaks: event 1, and event 2 when its top-up info is
        // missing.
        startWalletOnboarding();
    }
}
