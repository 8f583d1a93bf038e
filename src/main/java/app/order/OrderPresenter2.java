/*
 * Presenter for an order screen that turns the shared OrderState streams into view commands and
 * turns view intents back into state changes, navigation and analytics events. initDependencies
 * must run before onResume, because onResume reads the view, loader, payment options, date
 * formatter and account services that initDependencies assigns. onResume wires every subscription
 * into the inherited disposables. handleIntent then sends each user action to helpers such as
 * selectServiceClass, confirmPickup, handleWaypointAction and openAddCard. selectServiceClass is
 * the central path: it records the chosen class and its offers, resolves a default payment method,
 * pushes both into OrderState, and refreshes the class list, high-demand flag, transaction-fee
 * flag and options row from the per-class maps.
 */
package app.order;

import accounts.AccountService;

import analytics.EventParams;
import analytics.OrderAnalytics;

import app.dispatch5.BoundFunction;
import app.dispatch5.CardLookup;
import app.dispatch5.PaymentOptions;
import app.context.ScreenContext;
import app.dispatch5.ServiceClassSelection;

import app.messages.Offer;
import app.messages.OfferFlag;
import app.messages.PaymentMethodKind;
import app.messages.TransferRecord;
import app.messages.WaypointLimits;

import app.payment.AvailabilityFunction;
import app.payment.NavigationConsumer;
import app.payment.ProgressAction;
import app.payment.RouteStops;
import app.payment.WalletConsumer;
import app.payment.WalletStreamFunctions;

import app.places.IntKey;

import app.util.helpers.Utils;

import bindings.OrderBinding;

import callbacks.SelectionCallback;

import cardrules.CardChecks;

import paymentcards.Card;
import paymentcards.CardDetails;
import paymentcards.CardStore;

import choices.PaymentChoice;

import util.Lists;
import collections.LocationMapper;
import android.util.Pair;

import combine.StateCombiner;

import com.google.firebase.messaging.q_2;

import screens.AppConfig;

import app.di.AppComponent;

import edits.WaypointEdit;
import app.tuple.Triple;

import app.diagnostics.EventLogger;

import extras.ServiceOptions;

import factory.AddCardFactory;
import factory.Dependencies;
import factory.OrderScreenFactory;
import factory.PickupResultHandler;
import factory.ResultMapper;
import factory.ScreenResultHandler;
import factory.SubjectScreenSupplier;

import filters.Predicates;

import formatting.DateFormatter;

import grouping.CurrentValues;
import grouping.PaymentGroups;

import icons.IconSet;

import intents.OrderIntent;
import intents.OrderIntentType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import keys.KeyFunctions;

import labels.TimeLabel;

import layout.Direction;

import loaders.EstimateLoader;

import logging.Logger;

import mappers.FieldMappers;

import app.model.AddressBuilder;
import models.Fee;
import models.FeeRule;
import model.FeeType;
import app.model.GeoPoint;
import model.Money;
import model.PaymentType;
import model.Measure;

import navigation.WaypointRequest;

import notes.OrderNote;

import observers.BoundConsumer;

import orderflow.OrderState;

import orderview.OrderCommand;
import orderview.PlaceState;
import orderview.ServiceClassesState;
import orderview.WaypointsState;

import paymentsdi.PaymentsModule;

import pickup.PickupSlots;
import pickup.PickupTimeValidator;

import prefs.PaymentPreferences;

import promotions.Promotion;

import quotes.Quote;
import quotes.QuoteSupplier;

import res.Resources;

import results.ResultMappers;

import route.Waypoint;
import route.Waypoints;

import rows.OptionsRow;
import rows.PickupRow;

import screenfactory.ScreenFactories;

import screens.Combiners;
import app.order.flow.OrderScreen;

import app.booking2.LoggingConsumer;
import selection.PaymentMethodPicker;

import serviceclass.ChoiceFunctions;
import serviceclass.ServiceClass;
import serviceclass.ServiceClasses;

import services.EstimateService;
import services.ServiceHub;

import orders.OrderSession;

import sheet.OrderBottomSheet;

import storage.KeyValueStore;
import storage.ValueParams;

import strings.OrderStrings;

import tracking.ScreenTracker;

import transition.TransitionType;

import ui.ScreenIntent;
import app.routing.Route;
import screen.ViewEvent;

import userdata.UserAccountStore;

import views.OrderView;

import widgets.ToolbarItem;

public final class OrderPresenter2 extends OrderScreen {
    public AccountService accountService;
    public DateFormatter dateFormatter;
    /**
     * Taken from the component in initDependencies; it opens every sub-screen and waypoint edit
     * that handleIntent, handleWaypointAction and openAddCard start.
     */
    public Dependencies orderInteractor;
    public Disposable subscription;
    /**
     * When true, showWaypoints reports that no stop can be added, whatever the configured limit.
     */
    public boolean waypointsLocked;
    /**
     * Passed unchanged into ServiceClassesState and into the service-class details screen that
     * intent 7 opens.
     */
    public Measure selectionState;
    /**
     * Pairs of ServiceClass (first) and its offers list (second); selectServiceClass and intent 7
     * index it by the adapter position from the intent payload.
     */
    public List serviceClassItems;
    /**
     * The offers of the current selection, compared by key set in selectServiceClass to ignore a
     * repeat tap on the same class with the same offers.
     */
    public List selectedServiceClasses;
    /**
     * Set by selectServiceClass when the selected offers carry at least one payment method; intent
     * 8 uses it to choose between the payment picker and the add-card flow.
     */
    public boolean hasAvailablePayments;
    /**
     * Built in initDependencies from the estimate service; onResume switchMaps each quote and
     * pickup-time pair through it.
     */
    public EstimateLoader delegate;
    public UserAccountStore userAccountStore;
    public CardLookup cardLookup;
    public PaymentOptions paymentOptions;
    public PaymentMethodPicker paymentMethodPicker;
    /**
     * Its proceed() moves the flow on, either after confirmPickup passes its checks or directly on
     * intent 13.
     */
    public final OrderPageStep navigator;
    public final PublishSubject events = PublishSubject.create();
    /**
     * PlaceState per service class; updateHighDemand reads its highDemand flag and
     * showServiceClasses passes the whole map and the selected entry on.
     */
    public final HashMap classStates = new HashMap<>();
    /**
     * ServiceOptions per service class, read by updateAdditionalServices for the selected class
     * only.
     */
    public final HashMap optionsByClass = new HashMap<>();
    public final HashMap tariffsByClass = new HashMap<>();
    /**
     * Receives every value of the combined service-class stream in onResume, starting with
     * Optional.empty(); confirmPickup filters it and waits for the first matching value before the
     * wallet check.
     */
    public final BehaviorSubject selectedServiceClassSubject = BehaviorSubject.create();
    /**
     * Holds the selected class, its offers, a productId-to-price map and the promotions;
     * selectServiceClass rewrites the first three and reads the promotions to decide whether the
     * wallet is promoted.
     */
    public final ServiceClassSelection serviceClassSelection = new ServiceClassSelection(1);
    public final OrderState orderState;
    /**
     * Read once from the configuration at construction, so a later change to orderFeatures does
     * not reach this screen.
     */
    public final boolean isTransactionFeeAllowed;
    public final Waypoints waypoints;
    public final RouteStops stops = new RouteStops();
    public final OrderBottomSheet bottomSheet;
    /**
     * Starts as the class already held in OrderState, or null when the state's Optional is empty;
     * selectServiceClass replaces it.
     */
    public ServiceClass selectedServiceClass;
    /**
     * True when OrderState already had payment methods at construction; the first
     * selectServiceClass then keeps them instead of choosing a default, and resets the flag to
     * false.
     */
    public boolean skipPaymentSelection;
    /** What the last wallet availability check answered (app.payment.WalletConsumer fills it), read when the funds fall short. */
    public final favorites.WalletCache availabilityCache = new favorites.WalletCache();
    /** The chosen payment's value and whether it is hidden, as refreshPayment shows them. */
    public Object paymentValue;
    public boolean paymentHidden;
    /** The route leg (legs.RouteLegModel) of each service class, as the last rates gave them. */
    public final HashMap legModels = new HashMap<>();
    /** The route's points (app.model.GeoPoint) the map draws; empty while a point is missing. */
    public final BehaviorSubject routePoints = BehaviorSubject.create();
    /** The subscription to the pickup estimate, live only while the ride is for now. */
    public Disposable pickupSubscription;

    /** Shows the chosen payment: its value, or none while it is hidden. */
    public final void refreshPayment() {
        showWith(ViewEvent.SHOW_PAYMENT, paymentHidden ? null : paymentValue);
    }

    /** Shows the route leg of the selected service class; none when it has no leg. */
    public final void updateLegs() {
        showWith(ViewEvent.SHOW_ROUTE_LEG, legModels.get(selectedServiceClass));
    }

    /** The app's configuration: its order settings (orderFeatures) and limits. */
    public final AppConfig getConfig() {
        return appComponent().appConfig;
    }

    public OrderPresenter2(OrderPageStep step, ScreenContext resourceHolder, OrderState state, OrderSession session) {
        super(resourceHolder);
        navigator = step;
        transition = TransitionType.RIGHT_TO_LEFT;
        direction = Direction.LEFT_TO_RIGHT;
        orderState = state;
        // The transaction-fee switch comes from the configuration's order features and is later
        // passed to ServiceClassesState.
        isTransactionFeeAllowed = ((TransferRecord) getConfig().orderFeatures).transactionFeeEnabled;
        waypoints = state.waypoints;
        bottomSheet = new OrderBottomSheet(waypoints, state.pickupLocation);
        // An empty Optional becomes null, which selectServiceClass treats as "nothing chosen yet",
        // so no class-change event is logged for the first selection.
        selectedServiceClass = (ServiceClass) ((Optional) StreamValues.currentValue(state.serviceClass)).orElse(null);
        // Any payment method already in the state makes the next selection keep it.
        skipPaymentSelection = !((List) StreamValues.currentValue(state.paymentMethods)).isEmpty();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The bottom sheet starts before the state update so that it exists when the update
        // reaches the screen.
        bottomSheet.start();
        // The same callback type selectServiceClass uses, here built with no service class and no
        // payment method.
        SelectionCallback callback = new SelectionCallback(this, null, null, 22);
        orderState.update(callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig config = getConfig();
        OrderBottomSheet bottomSheet = this.bottomSheet;
        // The sheet is bound again on each resume, before any stream below can emit into it.
        SheetBinder.bind(bottomSheet);
        OrderState state = orderState;
        Disposable quoteSubscription = state.quotes.subscribe(new WalletConsumer(this, 5));
        Observable promotions = ((OffersFeed) paymentOptions.offersFeed).observe();
        ServiceClassSelection selection = this.serviceClassSelection;
        Disposable promotionSubscription = promotions.subscribe(new BoundConsumer(selection, 18));
        Observable quotes = state.quotes;
        // Pickup times are mapped and then deduplicated with an identity key, so an unchanged time
        // does not make combineLatest emit a duplicate pair.
        Observable pickupTimes = state.pickupTime.updates.map(new FieldMappers(16));
        Function identity = Functions.identity();
        // combineLatest waits until both quotes and a pickup time have emitted, then emits the
        // latest pair on each change of either.
        Observable quotesWithTime = Observable.combineLatest(quotes, pickupTimes.distinctUntilChanged(identity), new Combiners(17));
        DateFormatter formatter = dateFormatter;
        // The formatted pair goes to one WalletConsumer; a separate pipeline below feeds the
        // loader.
        Disposable formattedSubscription = quotesWithTime.map(new BoundFunction(19, formatter, null))
                .subscribe(new WalletConsumer(this, 10));
        Observable quotes1 = state.quotes;
        Observable pickupTimes1 = state.pickupTime.updates.map(new FieldMappers(16));
        // Built anew from the same sources so the loading path has its own subscription to quotes
        // and pickup times.
        Observable quotesWithTime1 = Observable.combineLatest(quotes1, pickupTimes1.distinctUntilChanged(identity), new Combiners(17));
        EstimateLoader loader = this.delegate;
        // switchMap drops the pending load when a newer quote or pickup time arrives, so only the
        // latest pair's result reaches the consumer.
        Disposable loadedSubscription = quotesWithTime1.switchMap((Function) new BoundFunction(20, loader, null))
                .subscribe(new WalletConsumer(this, 11));
        WalletConsumer locationConsumer = new WalletConsumer(this, 12);
        Disposable locationSubscription = state.pickupLocation.subscribe(locationConsumer);
        Disposable extrasSubscription = state.extras.updates.subscribe(new WalletConsumer(this, 13));
        // The service-class provider is combined with the wallet balance;
        // startWithItem(Optional.empty()) gives the outer combineLatest a first value before any
        // class is known.
        Observable selectedClass = Observable.combineLatest((Observable) state.serviceClassProvider.get(),
                ((Observable) state.walletState.balance).map(new WalletStreamFunctions(7)),
                new WalletStreamFunctions(9)).startWithItem(Optional.empty());
        BehaviorSubject subject = this.selectedServiceClassSubject;
        // Every subscription is collected into one array so that a single addAll registers them
        // all with the inherited composite.
        Disposable[] subscriptions = {quoteSubscription, promotionSubscription, formattedSubscription,
                loadedSubscription, locationSubscription, extrasSubscription,
                Observable.combineLatest(selectedClass.doOnNext(new BoundConsumer(subject, 19)),
                        state.paymentMethods.updates.map(new WalletStreamFunctions(8)),
                        accountService.observeAccount(), new WalletStreamFunctions(6))
                .subscribe(new WalletConsumer(this, 6)),
                Observable.combineLatest((Observable) state.userState.changes, userAccountStore.observeUser(),
                        new StateCombiner(state, 3)).subscribe(new WalletConsumer(this, 7)),
                state.pickupTime.updates.subscribe(new WalletConsumer(this, 8))};
        CompositeDisposable composite = disposables;
        composite.addAll(subscriptions);
        // The extra pickup-time subscription exists only when the configuration enables
        // pickup-time updates.
        if (((TransferRecord) config.orderFeatures).pickupTimeUpdates) {
            Observable pickupTimes2 = state.pickupTime.updates.map(new FieldMappers(16));
            Observable distinctTimes = pickupTimes2.distinctUntilChanged(identity);
            composite.addAll(distinctTimes.distinctUntilChanged(identity).subscribe(new WalletConsumer(this, 9)));
        }
        // On every resume a set pickup time is checked against the current slots; one that no
        // longer appears is reported through the same command that intent 11 uses.
        if (Utils.hasPickupTime(state)) {
            Long pickupTime = (Long) StreamValues.currentValue(state.pickupTime);
            LinkedList slots = Utils.pickupSlots(state);
            PickupSlots pickupSlots = new PickupSlots(state, slots);
            if (!new PickupTimeValidator(pickupSlots).isValid(pickupTime)) {
                show(OrderCommand.SHOW_NON_EXISTENT_PICKUP_TIME);
            }
        }
    }

    @Override
    public final void initDependencies(AppComponent component) {
        // The parent component supplies the context for the view; checkNotNull stops setup here
        // when it is absent.
        Route viewContext = ((AppComponent) component.parent).getAccountManager();
        Utils.checkNotNull(viewContext);
        OrderView orderView = new OrderView(viewContext, 2);
        OrderStrings strings = orderView.orderStrings();
        OrderBinding binding = (OrderBinding) orderView.binding;
        // The progress bar, high-demand button, subtitle and footer start hidden; icons and texts
        // come from the view's own strings and icon set.
        binding.progressBar.setVisible(false);
        IconSet icons = orderView.icons;
        IntKey backIcon = icons.get("ARROW_LEFT");
        ToolbarItem backButton = binding.backButton;
        backButton.setIcon(backIcon);
        backButton.setText(orderView.texts.strings().backLabel());
        ToolbarItem highDemandButton = binding.highDemandButton;
        highDemandButton.setVisible(false);
        highDemandButton.setIcon(icons.get("HIGH_DEMAND"));
        binding.titleView.setText(strings.orderTitle());
        binding.subtitleView.setVisible(false);
        binding.primaryIcon.setIcon(strings.pickupIcon());
        binding.actionText.setText(strings.confirmText());
        binding.secondaryIcon.setIcon(strings.dropoffIcon());
        // The action button's click goes through a BoundFunction bound to the view.
        BoundFunction onAction = new BoundFunction(23, orderView, null);
        binding.actionButton.setOnClick(onAction);
        binding.footerView.setVisible(false);
        orderView.tracker = (ScreenTracker) component.trackerProvider.get();
        // The view is assigned before the services below, which do not depend on it.
        view = orderView;
        ServiceHub serviceHub = (ServiceHub) component.serviceHubProvider.get();
        EstimateService estimateService = (EstimateService) component.estimateServiceProvider.get();
        // This loader is the one onResume switchMaps quotes through.
        delegate = new EstimateLoader(estimateService, 3);
        PaymentsModule payments = (PaymentsModule) component.paymentsModule;
        userAccountStore = payments.userAccountStore();
        cardLookup = payments.cardLookup();
        paymentOptions = component.paymentOptions();
        Object pickerDefaults = PaymentMethodPicker.DEFAULT;
        KeyValueStore store = ((AppComponent) component.parent).storage();
        Utils.checkNotNull(store);
        // Payment preferences sit on the parent's key-value store, which must be non-null;
        // selectServiceClass reads the stored tags through the picker built from them.
        PaymentPreferences preferences = new PaymentPreferences(store, 1);
        UserAccountStore accountStore = payments.userAccountStore();
        paymentMethodPicker = new PaymentMethodPicker(preferences, accountStore);
        accountService = component.accountService();
        dateFormatter = new DateFormatter(2);
        // The interactor comes from the component's messaging entry and must be non-null, because
        // handleIntent, handleWaypointAction and openAddCard dereference it.
        Dependencies dependencies = ((q_2) component.messaging).d();
        Utils.checkNotNull(dependencies);
        orderInteractor = dependencies;
    }

    public final Completable openAddCard() {
        Dependencies dependencies = orderInteractor;
        OrderState state = orderState;
        // The card lookup is scoped to the current quote's offers and the tariffs the state
        // reports as available.
        Quote quote = Utils.currentQuote(state);
        ArrayList tariffs = Utils.availableTariffs(state);
        // The offers are computed on first use and stored back into the quote, so later calls
        // reuse the same list.
        List offers = quote.offers = (List) Lists.orCompute(quote.offers, new QuoteSupplier(quote, 0));
        CardLookup lookup = new CardLookup(tariffs, offers);
        AddCardFactory factory = new AddCardFactory(dependencies, lookup, 0);
        ScreenResultHandler mapper = new ScreenResultHandler(dependencies, 3);
        // The add-card screen result arrives as a Maybe, empty when the screen closes without one.
        Maybe result = dependencies.screens.open(this, factory, mapper);
        ResultMappers toOptional = new ResultMappers(26);
        // MaybeMapOptional turns an empty Optional from the mapper into completion without a
        // value, so only a real result reaches AvailabilityFunction.
        MaybeMapOptional optional = new MaybeMapOptional<>(result, toOptional);
        AvailabilityFunction onResult = new AvailabilityFunction(this, 2);
        // The Completable is returned unsubscribed; intent 8 subscribes with errors swallowed,
        // intent 12 with a progress action and error logging.
        return new MaybeFlatMapCompletable<>(optional, onResult);
    }

    public final void confirmPickup() {
        boolean missingCards = false;
        OrderState state = orderState;
        // Current payment methods grouped by type; the checks below branch on which types are
        // present.
        EnumMap methodsByType = PaymentGroups.byType((List) StreamValues.currentValue(state.paymentMethods));
        // Old validation errors are cleared first, so none stays visible after any of the early
        // returns below.
        state.validationErrors.set(Collections.emptyList());
        boolean hasWallet = methodsByType.containsKey(PaymentType.WALLET);
        Waypoints points = waypoints;
        // With a wallet, the order needs a dropoff: a route holding only the pickup has one point
        // and triggers the add-destination prompt.
        if (hasWallet) {
            if (((ArrayList) points.points).size() < 2) {
                int eventVersion = OrderAnalytics.EVENT_VERSION;
                EventLogger.log("Order_MustAddDropoff");
                show(OrderCommand.SHOW_ADD_DESTINATION_FOR_WALLET);
                return;
            }
            // Waits for the first selected class that passes the filter, maps it through the class
            // selection, and switchMaps it into a Single from AvailabilityFunction.
            Predicates filter = new Predicates(9);
            BehaviorSubject subject = this.selectedServiceClassSubject;
            Observable selected = new ObservableFilter<>(subject, filter).map(new WalletStreamFunctions(5));
            ServiceClassSelection selection = this.serviceClassSelection;
            Observable mapped = selected.map(new BoundFunction(18, selection, null));
            AvailabilityFunction toSingle = new AvailabilityFunction(this, 0);
            // firstOrError makes the Single fail if the subject completes before a matching value
            // appears; that error reaches the second consumer.
            Single single = new ObservableSwitchMapSingle(mapped, toSingle, false).firstOrError();
            WalletConsumer onSuccess = new WalletConsumer(this, 0);
            SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, onSuccess);
            AvailabilityFunction toResult = new AvailabilityFunction(this, 1);
            SingleMap result = new SingleMap<>(success, toResult);
            WalletConsumer onSubscribe = new WalletConsumer(this, 1);
            // The subscribe hook runs before the check and the terminate action runs after it on
            // success and on error; navigation in this branch is left to the result consumers.
            SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(result, onSubscribe);
            ProgressAction onTerminate = new ProgressAction(this, 0);
            Disposable[] subscriptions = {new SingleDoOnTerminate<>(subscribed, onTerminate)
                    .subscribe(new WalletConsumer(this, 2), new WalletConsumer(this, 3))};
            disposables.addAll(subscriptions);
            return;
        }
        PaymentType corporate = PaymentType.CORPORATE_ACCOUNT;
        // A corporate account also needs a dropoff; the first corporate account of the group is
        // shown with the prompt.
        if (methodsByType.containsKey(corporate) && ((ArrayList) points.points).size() < 2) {
            int eventVersion = OrderAnalytics.EVENT_VERSION;
            EventLogger.log("Order_MustAddDropoff");
            PaymentMethodKind account = (PaymentMethodKind) ((Collection) methodsByType.get(corporate)).iterator().next();
            showWith(OrderCommand.SHOW_ADD_DESTINATION_FOR_CORPORATE_ACCOUNT, account);
            return;
        }
        // A corporate order with a dropoff falls through to this card check when a credit card is
        // also selected; more than one selected type is only logged.
        if (methodsByType.containsKey(PaymentType.CREDIT_CARD)) {
            int size = methodsByType.size();
            app.logging.EventTracker logger = this.logger;
            if (size > 1) {
                logger.warn("Wrong size of selected payment methods. ".concat(String.valueOf(methodsByType)));
            }
            ArrayList tariffs = Utils.availableTariffs(state);
            // With no available tariffs the method returns without a prompt and without
            // navigating.
            if (tariffs == null || tariffs.isEmpty()) {
                logger.warn("Empty available tariffs.");
                return;
            }
            Collection cards = ((CardStore) userAccountStore.cardStore).cache.cards.values();
            int checkMode = CardChecks.MODE;
            Iterator iterator = cards.iterator();
            Card card;
            // Look for a usable card that supports one of the available tariffs.
            do {
                if (!iterator.hasNext()) {
                    show(OrderCommand.SHOW_ADD_CARD_FOR_CREATE_ORDER);
                    return;
                }
                card = (Card) iterator.next();
            } while (card.isExpired() || !tariffs.contains(((CardDetails) card.details).type));
            // This pass covers every stored card, expired ones included, and stops early once
            // every tariff has a card type.
            Collection allCards = ((CardStore) userAccountStore.cardStore).cache.cards.values();
            HashSet uncovered = new HashSet<>(tariffs);
            Iterator cardIterator = allCards.iterator();
            // Check whether some tariff is still left without a matching card.
            do {
                if (!cardIterator.hasNext()) {
                    // Example: tariffs {A, B} and cards only of type A leave {B} uncovered, so the
                    // user is asked to add a card for a better search.
                    missingCards = !uncovered.isEmpty();
                    break;
                }
                uncovered.remove(((CardDetails) ((Card) cardIterator.next()).details).type);
            } while (!uncovered.isEmpty());
            if (missingCards) {
                show(OrderCommand.SHOW_ADD_CARD_FOR_BETTER_SEARCH);
                return;
            }
        }
        // Reached for other payment types, corporate with a dropoff, or credit cards that cover
        // every available tariff.
        navigator.proceed();
    }

    public final void handleWaypointAction(int index, WaypointRequest request) {
        Waypoint waypoint = waypoints.get(index);
        Waypoints route = waypoint.route;
        Maybe details = waypoint.details;
        AddressBuilder address = waypoint.address;
        // The waypoint's route, address and details are captured before the edit starts and are
        // handed with the index to the consumer of the edit result.
        Triple edit = new Triple(route, address, details);
        Disposable[] subscriptions = {orderInteractor.editWaypoint(this, orderState, request)
                .subscribe(new NavigationConsumer(this, index, edit, 1))};
        disposables.addAll(subscriptions);
    }

    public final void selectServiceClass(int position) {
        boolean hasTransactionFee = true;
        // An empty class list is logged as an error and ignored instead of indexing into it.
        if (serviceClassItems.isEmpty()) {
            IllegalStateException error = new IllegalStateException("Selection on empty list of service classes.");
            this.logger.error(error);
            return;
        }
        Pair item = (Pair) serviceClassItems.get(position);
        ServiceClass serviceClass = (ServiceClass) item.first;
        // A tap on the selected class with the same set of offer keys does nothing; order and
        // duplicates are ignored, and a null list counts as empty.
        if (serviceClass.equals(selectedServiceClass)) {
            List offers = (List) item.second;
            List current = selectedServiceClasses;
            Logger serviceClassLog = ServiceClasses.LOG;
            if ((offers == null ? Collections.emptySet()
                    : (Set) offers.stream().map(new KeyFunctions(29)).collect(Collectors.toSet()))
                    .equals(current == null ? Collections.emptySet()
                    : (Set) current.stream().map(new KeyFunctions(29)).collect(Collectors.toSet()))) {
                return;
            }
        }
        // The change event is skipped for the first selection, when nothing was selected before.
        if (selectedServiceClass != null) {
            int eventVersion = OrderAnalytics.EVENT_VERSION;
            EventLogger.logWithParams("Order_VehicleClassChange", new ValueParams(serviceClass.id, 13));
        }
        selectedServiceClass = serviceClass;
        List offers = (List) item.second;
        selectedServiceClasses = offers;
        ServiceClassSelection selection = this.serviceClassSelection;
        selection.serviceClass = serviceClass;
        selection.offers = offers;
        HashMap valuesById = (HashMap) selection.valuesById;
        // The productId-to-price map is rebuilt from scratch; when two offers share a productId
        // the later price wins.
        valuesById.clear();
        for (Offer offer : (List<Offer>) Lists.orEmpty(offers)) {
            valuesById.put(offer.productId, offer.price);
        }
        // Payment methods of all offers are gathered as PaymentChoice values in a HashSet, so
        // equal choices across offers appear once, in no fixed order.
        HashSet choices = new HashSet<>();
        Iterator offerIterator = Lists.orEmpty(offers).iterator();
        while (offerIterator.hasNext()) {
            List methods = ((Offer) offerIterator.next()).paymentMethods;
            if (methods == null) {
                methods = new ArrayList<>();
            }
            for (PaymentMethodKind method : (List<PaymentMethodKind>) methods) {
                choices.add(new PaymentChoice(method));
            }
        }
        ArrayList paymentMethods = Lists.mapToList(choices, new ChoiceFunctions(8));
        // Read later by intent 8 to decide whether a payment picker can be shown.
        hasAvailablePayments = paymentMethods.size() > 0;
        boolean skip = skipPaymentSelection;
        PaymentType creditCard = PaymentType.CREDIT_CARD;
        if (!skip) {
            PaymentMethodPicker picker = this.paymentMethodPicker;
            Iterator promotionIterator = ((Collection) selection.promotions).iterator();
            // 1 when a promotion with a positive amount applies to one of the selected offers.
            int walletPromoted;
            // Scans every promotion's discounts; only a discount with a positive amount whose
            // productType matches a selected offer sets the flag. Example: a discount of 0 is
            // skipped, while 100 for a type one offer has gives 1.
            promotions: while (true) {
                if (!promotionIterator.hasNext()) {
                    walletPromoted = 0;
                    break;
                }
                Iterator discountIterator = ((Promotion) promotionIterator.next()).discounts.iterator();
                discounts: while (true) {
                    if (!discountIterator.hasNext()) {
                        continue promotions;
                    }
                    Money discount = (Money) discountIterator.next();
                    if (discount.amount > 0L) {
                        Iterator selectedOffers = Lists.orEmpty((List) selection.offers).iterator();
                        Offer offer;
                        do {
                            if (!selectedOffers.hasNext()) {
                                continue discounts;
                            }
                            offer = (Offer) selectedOffers.next();
                        } while (discount.productType != offer.productType);
                        walletPromoted = 1;
                        break;
                    }
                }
                // Exits the outer scan as soon as a match is found.
                break;
            }
            boolean empty = paymentMethods.isEmpty();
            PaymentMethodKind chosen = null;
            if (!empty) {
                // A single offered method is chosen directly, without checking preferences or
                // stored cards.
                if (paymentMethods.size() == 1) {
                    chosen = (PaymentMethodKind) paymentMethods.iterator().next();
                } else {
                    EnumMap byType = PaymentGroups.byType(paymentMethods);
                    PaymentType wallet = PaymentType.WALLET;
                    PaymentMethodKind preferred;
                    // A promoted wallet wins over any stored preference.
                    if (byType.containsKey(wallet) && walletPromoted != 0) {
                        preferred = PaymentMethodPicker.firstOf(byType, wallet);
                    } else {
                        PaymentPreferences preferences = (PaymentPreferences) picker.preferences;
                        // The second stored tag is read only when the first one names a type that
                        // is not offered, never when the first is absent.
                        preferred = preferences.read("paymentMethodTag");
                        UserAccountStore accountStore = (UserAccountStore) picker.accountStore;
                        // Keep the stored preference only if it is still usable, otherwise clear it.
                        resolved: {
                            rejected: {
                                if (preferred != null) {
                                    if (!byType.containsKey(preferred.type)) {
                                        preferred = preferences.read("secondPaymentMethodTag");
                                    }
                                    if (preferred != null && byType.containsKey(preferred.type)) {
                                        // A stored method of another type is kept as it is. A
                                        // corporate account is kept only if an offered account
                                        // matches it, and then the offered account replaces it. A
                                        // credit card is kept only if the card store holds at
                                        // least one card.
                                        PaymentType preferredType = preferred.type;
                                        if (preferredType != creditCard) {
                                            PaymentType corporate = PaymentType.CORPORATE_ACCOUNT;
                                            if (preferredType == corporate) {
                                                Iterator accounts = ((Collection) byType.get(corporate)).iterator();
                                                PaymentMethodKind account;
                                                do {
                                                    if (!accounts.hasNext()) {
                                                        break rejected;
                                                    }
                                                    account = (PaymentMethodKind) accounts.next();
                                                } while (!PaymentGroups.matches(preferred, account));
                                                preferred = account;
                                            }
                                            break resolved;
                                        }
                                        if (!((CardStore) accountStore.cardStore).cache.cards.values().isEmpty()) {
                                            break resolved;
                                        }
                                    }
                                }
                            }
                            preferred = null;
                        }
                        if (preferred == null) {
                            // Without a usable preference the picker's priority list is walked,
                            // skipping types not offered and skipping credit card when no card is
                            // stored.
                            PaymentType[] priority = (PaymentType[]) picker.priority;
                            int length = priority.length;
                            int index = 0;
                            while (true) {
                                if (index < length) {
                                    PaymentType type = priority[index];
                                    if (!byType.containsKey(type)
                                            || type == creditCard
                                            && ((CardStore) accountStore.cardStore).cache.cards.values().isEmpty()) {
                                        index++;
                                        continue;
                                    }
                                    chosen = PaymentMethodPicker.firstOf(byType, type);
                                } else if (byType.containsKey(creditCard)) {
                                    chosen = PaymentMethodPicker.firstOf(byType, creditCard);
                                } else if (byType.containsKey(wallet)) {
                                    chosen = PaymentMethodPicker.firstOf(byType, wallet);
                                }
                                preferred = chosen;
                                break;
                            }
                        }
                    }
                    chosen = preferred;
                }
            }
            ServiceClass current = selectedServiceClass;
            // The state receives the class and the chosen method together, and the method may be
            // null.
            SelectionCallback callback = new SelectionCallback(this, current, chosen, 22);
            OrderState state = orderState;
            state.update(callback);
            // For a chosen credit card, the types of all cards flagged preferred across the
            // store's groups become the state's preferred card types.
            if (chosen != null && chosen.type == creditCard) {
                CardLookup lookup = this.cardLookup;
                HashSet preferredTypes = new HashSet<>();
                Iterator groupIterator = ((CardStore) lookup.cardStore).groups().iterator();
                while (groupIterator.hasNext()) {
                    for (Card card : (Collection<Card>) groupIterator.next()) {
                        CardDetails details = (CardDetails) card.details;
                        if (details.preferred) {
                            preferredTypes.add(details.type);
                        }
                    }
                }
                if (!preferredTypes.isEmpty()) {
                    ArrayList types = new ArrayList<>(preferredTypes);
                    int checkMode = CardChecks.MODE;
                    // The current selection is cleared only when no preferred card types were set
                    // before.
                    if (Lists.isEmpty((List) StreamValues.currentValue(state.preferredCardTypes))) {
                        state.clearSelection();
                    }
                    state.preferredCardTypes.set(types);
                }
            }
        } else {
            // The payment methods present at construction are kept this once; later selections
            // choose a default again.
            skipPaymentSelection = false;
        }
        showServiceClasses();
        updateHighDemand();
        // The transaction-fee flag is true when any selected offer has a TRANSACTIONAL fee with a
        // rule for CREDIT_CARD; either way the flag is shown and the options row refreshed.
        if (Lists.isNotEmpty(offers)) {
            FeeType transactional = FeeType.TRANSACTIONAL;
            Iterator feeOffers = offers.iterator();
            while (feeOffers.hasNext()) {
                fees: for (Fee fee : (List<Fee>) Lists.orEmpty(((OfferFlag) feeOffers.next()).fees)) {
                    if (fee.type == transactional) {
                        Iterator rules = Lists.orEmpty(fee.rules).iterator();
                        do {
                            if (!rules.hasNext()) {
                                // A transactional fee without a credit-card rule moves the scan on
                                // to the next fee.
                                continue fees;
                            }
                        } while (((FeeRule) rules.next()).paymentType != creditCard);
                        showWith(OrderCommand.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee);
                        updateAdditionalServices();
                        return;
                    }
                }
            }
        }
        hasTransactionFee = false;
        showWith(OrderCommand.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee);
        updateAdditionalServices();
    }

    public final void showPickupEta(Long eta) {
        TimeLabel noLabel = null;
        String minutes;
        String unit;
        if (eta != null) {
            Resources res = (Resources) resources;
            // eta is in milliseconds and is raised to at least one minute before rounding.
            // Example: 30000 becomes 60000 and shows 1; 150000 gives 2.5, which rounds to 3.
            minutes = res.formatter().minutes(Math.round(Math.max(eta.longValue(), 60000L) / 60000.0));
            unit = res.strings().minutesUnit();
        } else {
            minutes = null;
            unit = null;
        }
        // Only the first pickup row shows the label; with no rows nothing happens, and a null eta
        // clears the label.
        ArrayList rows = (ArrayList) bottomSheet.pickupRows;
        if (Lists.isNotEmpty(rows)) {
            ((PickupRow) rows.get(0)).show(minutes != null ? new TimeLabel(minutes, unit) : noLabel);
        }
    }

    public final void updateHighDemand() {
        PlaceState state = (PlaceState) classStates.get(selectedServiceClass);
        // A class with no PlaceState counts as not in high demand.
        showWith(OrderCommand.SHOW_HIGH_DEMAND, state != null && state.highDemand);
    }

    public final void updateAdditionalServices() {
        ServiceOptions options = (ServiceOptions) optionsByClass.get(selectedServiceClass);
        // With no options for the selected class the row gets an empty list and is hidden.
        List items = options != null ? options.items() : Collections.emptyList();
        OrderBottomSheet bottomSheet = this.bottomSheet;
        OptionsRow row = (OptionsRow) bottomSheet.optionsRow;
        row.setItems(items);
        row.setVisible(!row.items.isEmpty());
        // The sheet is redrawn around the marker of its current point after the row changes.
        bottomSheet.render(LocationMapper.toMarker(bottomSheet.currentPoint()), true, false, true);
        bottomSheet.refresh();
    }

    public final void showServiceClasses() {
        ServiceClassesState state = new ServiceClassesState(serviceClassItems, classStates, tariffsByClass,
                selectedServiceClass, isTransactionFeeAllowed, selectionState);
        showWith(OrderCommand.SHOW_SERVICE_CLASSES, state);
        // The state is told the selected class and its PlaceState, and both may be null.
        orderState.priced(selectedServiceClass, classStates.get(selectedServiceClass));
    }

    public final void showWaypoints() {
        Waypoints points = orderState.waypoints;
        int size = ((ArrayList) points.points).size();
        Waypoint pickup = points.get(0);
        // The last point is the dropoff only when there are at least two; a middle stop is shown
        // only with exactly three points, so a route of four shows none here.
        Waypoint dropoff = size > 1 ? points.get(size - 1) : null;
        Waypoint stop = size == 3 ? points.get(1) : null;
        int maxWaypoints = ((WaypointLimits) getConfig().limits).maxWaypoints;
        // A non-positive limit falls back to 2. Example: with a limit of 3, two points allow
        // another stop and three do not.
        boolean canAddStop = size < (maxWaypoints <= 0 ? 2 : maxWaypoints) && !waypointsLocked;
        WaypointsState state = new WaypointsState(pickup, dropoff, stop, size, canAddStop);
        showWith(OrderCommand.SHOW_WAYPOINTS, state);
    }

    @Override
    public final void handleIntent(ScreenIntent intent) {
        ScreenIntent orderIntent = (OrderIntent) intent;
        // Dispatch depends on the enum's declaration order, so reordering OrderIntentType changes
        // which action each intent runs.
        int ordinal = ((OrderIntentType) orderIntent.type).ordinal();
        app.logging.EventTracker logger = this.logger;
        Waypoints points = waypoints;
        OrderState state = orderState;
        CompositeDisposable subscriptions = disposables;
        Object payload = orderIntent.payload;
        OrderCommand command;
        switch (ordinal) {
            case 0:
                close();
                return;
            // This case and an invalid pickup time in case 11 break out of the switch to the
            // single show(command) at the end; every other case returns.
            case 1:
                command = OrderCommand.SHOW_HIGH_DEMAND_INFO;
                break;
            case 2:
                {
                    int size = ((ArrayList) points.points).size();
                    int eventVersion = OrderAnalytics.EVENT_VERSION;
                    // The multiple-dropoff click is logged only when a dropoff already exists; the
                    // request carries the current point count.
                    if (size >= 2) {
                        EventLogger.logWithParams("Order_MutipleDropoff_AddressClick", new EventParams(size, 1));
                    }
                    int count = ((ArrayList) points.points).size();
                    subscriptions.addAll(orderInteractor.editWaypoint(this, state, new WaypointRequest(2, count)).subscribe());
                    return;
                }
            case 3:
                handleWaypointAction(0, new WaypointRequest(3));
                return;
            case 4:
                // Exactly three points edit the middle stop in place; more than three open a
                // separate screen; fewer do nothing.
                if (((ArrayList) points.points).size() == 3) {
                    handleWaypointAction(1, new WaypointRequest(2, 1));
                    return;
                }
                if (((ArrayList) points.points).size() > 3) {
                    Dependencies dependencies = orderInteractor;
                    subscriptions.addAll(dependencies.openForResult(this, new OrderScreenFactory(dependencies, state, 2),
                            new ScreenResultHandler(dependencies, 16)).subscribe());
                }
                return;
            case 5:
                // Edits the last point, which is the pickup itself when the route has only one
                // point.
                handleWaypointAction(((ArrayList) points.points).size() - 1, new WaypointRequest(1));
                return;
            case 6:
                // Selection is accepted only while the screen is active; otherwise it is logged as
                // an error.
                if (ScreenChecks.isActive(this)) {
                    selectServiceClass((Integer) payload);
                    return;
                }
                logger.error(new RuntimeException("SELECT_SERVICE_CLASS intent arrived when screen is not active."));
                return;
            case 7:
                {
                    int position = (Integer) payload;
                    Pair item = (Pair) serviceClassItems.get(position);
                    // Tapping the class that is already selected opens its details screen, but
                    // only when the current quote has a fare; any other class is simply selected.
                    if (((ServiceClass) item.first).equals(selectedServiceClass)) {
                        if (((Quote) CurrentValues.valueOf(state.quotes)).fare == null) {
                            return;
                        }
                        GeoPoint pickup = LocationMapper.toGeoPoint(state.waypoints.get(0).location());
                        Dependencies dependencies = orderInteractor;
                        ServiceClass serviceClass = (ServiceClass) item.first;
                        List offers = (List) item.second;
                        Measure context = selectionState;
                        BehaviorSubject subject = this.selectedServiceClassSubject;
                        subscriptions.addAll(dependencies.openForResult(this,
                                new SubjectScreenSupplier(dependencies, state.companyOf(serviceClass), offers, subject, context, pickup),
                                new ScreenResultHandler(dependencies, 22)).subscribe());
                        return;
                    }
                    selectServiceClass(position);
                    return;
                }
            case 8:
                if (hasAvailablePayments) {
                    logger.info("Showing a select payment method page with payments size");
                    Dependencies dependencies = orderInteractor;
                    subscriptions.addAll(dependencies.openForResult(this, new OrderScreenFactory(dependencies, state, 1),
                            new ScreenResultHandler(dependencies, 15)).subscribe());
                    return;
                }
                logger.info("Showing an add card page when there are no available payment methods");
                // Errors from the add-card flow are dropped here, unlike case 12, which logs them.
                subscriptions.addAll(openAddCard().onErrorComplete().subscribe());
                return;
            case 9:
                {
                    Dependencies dependencies = orderInteractor;
                    OrderNote note = state.note;
                    subscriptions.addAll(dependencies.openForResult(this, new ScreenFactories(14, dependencies, note),
                            new ScreenResultHandler(dependencies, 20)).subscribe());
                    return;
                }
            case 10:
                {
                    int eventVersion = OrderAnalytics.EVENT_VERSION;
                    EventLogger.log("Order_PreorderClickServiceType");
                    Dependencies dependencies = orderInteractor;
                    // The pickup slot screen is built from the state's current slots, and its
                    // result passes through the Optional mapping, so an empty result does not
                    // reach the consumer.
                    LinkedList slots = Utils.pickupSlots(state);
                    PickupSlots pickupSlots = new PickupSlots(state, slots);
                    ScreenFactories factory = new ScreenFactories(8, dependencies, pickupSlots);
                    PickupResultHandler handler = new PickupResultHandler(dependencies, 8);
                    Maybe result = dependencies.screens.open(this, factory, handler);
                    ResultMappers mapper = new ResultMappers(11);
                    subscriptions.addAll(new MaybeMapOptional<>(result, mapper).subscribe(new WalletConsumer(this, 14)));
                    return;
                }
            case 11:
                {
                    // A set pickup time missing from the current slots stops confirmation and
                    // shows the non-existent-time command instead of calling confirmPickup.
                    if (Utils.hasPickupTime(state)) {
                        Long pickupTime = (Long) StreamValues.currentValue(state.pickupTime);
                        LinkedList slots = Utils.pickupSlots(state);
                        PickupSlots pickupSlots = new PickupSlots(state, slots);
                        if (!new PickupTimeValidator(pickupSlots).isValid(pickupTime)) {
                            command = OrderCommand.SHOW_NON_EXISTENT_PICKUP_TIME;
                            break;
                        }
                    }
                    int size = ((ArrayList) points.points).size();
                    int eventVersion = OrderAnalytics.EVENT_VERSION;
                    EventLogger.logWithParams("Order_PickUpConfirm", new EventParams(size, 2));
                    confirmPickup();
                    return;
                }
            case 12:
                {
                    Completable completable = openAddCard();
                    ProgressAction onComplete = new ProgressAction(this, 1);
                    subscriptions.addAll(completable.subscribe(onComplete, new LoggingConsumer(logger, 26)));
                    return;
                }
            case 13:
                // Proceeds without the payment and destination checks of confirmPickup.
                navigator.proceed();
                return;
            default:
                return;
        }
        show(command);
    }
}
