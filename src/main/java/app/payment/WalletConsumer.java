/*
 * Reacts to values emitted into the order presenter, with the kind choosing which presenter state
 * is written and which view event is sent. Some kinds chain to others. Kind 2 subscribes a kind 4
 * consumer to the outcome of the not-enough-funds screen, and kind 9 subscribes the default branch
 * to pickup ETA updates; both subscriptions are added to the presenter's disposables. Kind 0 fills
 * the availability cache that kind 2 and AvailabilityFunction kind 1 later read. Several branches
 * end by redrawing the service classes, so the view reflects the state just written.
 */
package app.payment;

import java.util.Comparator;

import analytics.Analytics;
import app.booking.filter.OrderStream;
import cards.CardMappers;
import cards.CardUseCase;
import classes.ClassState;
import app.signup.DeferredCreator;
import app.api.ErrorCodes;
import app.handlers.NoOpHandler;
import factory.ScreenHandler;
import indexing.IndexedFunction;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import location.LocationItem;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import legs.RouteLegModel;
import app.logging.EventTracker;
import mappers.IndexedMapper;
import keys.KeyFunctions;
import app.messages.AvailabilityLevel;
import messages.TimeValue;
import messages.WalletCards;
import metrics.EventIds;
import app.model.GeoPoint;
import app.model.RouteLeg;
import app.order.OrderPresenter2;
import payments.EmptyPayment;
import pickups.PickupSlot;
import pricing.Surcharge;
import quotes.Quote;
import rates.RateEntry;
import rates.RateTable;
import route.Waypoints;
import schedule.TariffContext;
import schedule.TimeChecker;
import scheduling.TariffUtils;
import screen.PaymentTypeModel;
import screen.PlaceState;
import screen.TimeModel;
import screen.ViewEvent;
import serviceclass.ServiceClass;
import app.fares.Logger2;
import slots.TimeSlot;
import state.WalletState;
import app.tracking.SingletonHolder;
import app.util.CollectionUtils;
import app.util.LoadResult;
import app.util.LocationUtils;
import android.util.Pair;

public final class WalletConsumer implements Consumer {

    /**
     * Selects the branch in accept; 0 to 14 have their own branches, and 15 or any other value
     * takes the final pickup-ETA branch.
     */
    public final int kind;
    public final OrderPresenter2 presenter;
    public WalletConsumer(OrderPresenter2 presenter, int kind){
        this.kind=kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (kind){
            case 0: {
                final WalletCards walletCards = (WalletCards) o;
                ArrayList cards = walletCards.cards;
                // Replaces the cached list wholesale rather than merging, so later readers see
                // only these cards.
                presenter.availabilityCache.items = cards;
                return;
            }
            case 1: {
                final Disposable disposable = (Disposable) o;
                // The disposable itself is not used; receiving it only turns the progress
                // indicator on.
                presenter.showWith(ViewEvent.SHOW_PROGRESS, Boolean.TRUE);
                return;
            }
            case 2: {
                final List estimateItems = (List) o;
                boolean empty = estimateItems.isEmpty();
                OrderStream orderStream = presenter.navigator.orderState.routeSubscriber;
                // A non-empty list is stored as the order's wallet cards before the navigator
                // proceeds, so the next step sees them.
                if (!empty) {
                    presenter.orderState.walletCards.set(estimateItems);
                    presenter.navigator.proceed();
                } else {
                    int eventId = EventIds.ID;
                    Analytics.logEvent("Wallet_NotEnoughFunds");
                    CardUseCase useCase = presenter.navigator.orderState.onboardingUseCase;
                    List items = (List) presenter.availabilityCache.items;
                    // The candidate is the minimum, by the mapped key, of cached items that pass
                    // both filters. It stays null when the cache is unset or empty, or when
                    // nothing passes.
                    Object cheapest = items != null
                            ? (LocationItem) items.stream().filter(new NoOpHandler(7)).filter(new NoOpHandler(8))
                            .min(Comparator.comparing(new IndexedMapper(8))).map(new IndexedMapper(9)).orElse(null)
                            : null;
                    DeferredCreator creator = new DeferredCreator(useCase, orderStream, cheapest, 4);
                    ScreenHandler callback = new ScreenHandler(useCase, 17);
                    Maybe maybe = useCase.launcher.launch(presenter, creator, callback);
                    CardMappers mapper = new CardMappers(1);
                    // The screen's outcome is mapped and handed to kind 4, which confirms pickup
                    // only on true. The subscription joins the presenter's disposables.
                    Disposable[] disposables = {new MaybeMapOptional<>(maybe, mapper).subscribe(new WalletConsumer(presenter, 4))};
                    presenter.disposables.addAll(disposables);
                }
                return;
            }
            case 3: {
                final Throwable e = (Throwable) o;
                // Ignorable errors are only logged as warnings. Any other error is logged as an
                // error and also sends the balance validation error event.
                boolean ignorable = ErrorCodes.isIgnorable(e);
                EventTracker logger = presenter.logger;
                if (!ignorable) {
                    logger.logError("Error on wallet balance validation.", e);
                    presenter.sendEmptyCommand(ViewEvent.SHOW_WALLET_BALANCE_VALIDATION_ERROR);
                } else {
                    logger.logWarning("Error on wallet balance validation.", e);
                }
                return;
            }
            case 4: {
                final Boolean b = (Boolean) o;
                // Unboxing makes a null value throw here; false does nothing.
                if(b) {
                    presenter.confirmPickup();
                }
                return;
            }
            case 5: {
                final EmptyPayment payment = (EmptyPayment)o;
                // Both null and the EMPTY marker count as absent. When absent, the previous
                // paymentValue is kept but paymentHidden becomes false, and the payment is
                // refreshed either way.
                boolean present = payment != null && payment != EmptyPayment.EMPTY;
                if (present) {
                    presenter.paymentValue = payment.option.state.value;
                }
                presenter.paymentHidden = present && payment.option.state.visibility == AvailabilityLevel.HIDDEN;
                presenter.refreshPayment();
                return;
            }
            case 6: {
                final WalletState rateTableState = (WalletState) o;
                Optional rateTable = (Optional) rateTableState.rateTable;
                Set classIds = (Set) rateTableState.classIds;
                Collection quotes = (Collection) rateTableState.quotes;
                HashMap placeStates = presenter.tariffsByClass;
                // Both maps are cleared first, so a class missing from the new rates drops out
                // instead of keeping stale prices.
                placeStates.clear();
                HashMap legModels = presenter.legModels;
                legModels.clear();
                if (rateTable.isPresent()) {
                    // Collectors.toMap throws IllegalStateException on a duplicate key, so two
                    // quotes that map to the same key make this branch fail.
                    Map quotesById = (Map) quotes.stream()
                            .collect(Collectors.toMap(new IndexedFunction(22), new IndexedFunction(23)));
                    HashMap rates = ((RateTable) rateTable.get()).ratesFor(classIds);
                    // Only classes that have a rate get an entry; classes without one stay out of
                    // both maps.
                    for (Pair entry : (List<Pair>) CollectionUtils.orEmpty(presenter.serviceClassItems)) {
                        ServiceClass company = (ServiceClass) entry.first;
                        RateEntry rate = (RateEntry) rates.get(company);
                        if (rate != null) {
                            Surcharge surcharge;
                            Quote quote;
                            // A surcharge is built only when the rate has an old price and its
                            // quoteId resolves to a known quote; otherwise the state carries a
                            // null surcharge.
                            if (rate.oldPrice != null && (quote = (Quote) quotesById.get(rate.quoteId)) != null) {
                                surcharge = new Surcharge(quote.minPrice, quote.multiplier, quote.maxPrice, rate.applied);
                            } else {
                                surcharge = null;
                            }
                            placeStates.put(company, new PlaceState(rate.tariff, rate.price, rate.oldPrice, surcharge, rate.recommended, false));
                            RouteLeg leg = rate.leg;
                            // A rate without a leg still records the class, mapped to null.
                            legModels.put(company, leg != null ? new RouteLegModel(leg) : null);
                        }
                    }
                } else {
                    // With no rate table, every listed class gets an all-null state whose last
                    // flag is true, instead of prices.
                    for (Pair entry : (List<Pair>) CollectionUtils.orEmpty(presenter.serviceClassItems)) {
                        placeStates.put((ServiceClass) entry.first, new PlaceState(null, null, null, null, false, true));
                    }
                }
                presenter.showServiceClasses();
                presenter.updateHighDemand();
                presenter.updateLegs();
                return;
            }
            case 7: {
                final PaymentTypeModel paymentTypeModel = (PaymentTypeModel) o;
                presenter.showWith(ViewEvent.SHOW_PAYMENT_TYPE, paymentTypeModel);
                return;
            }
            case 8: {
                final Long time = (Long)o;
                ViewEvent event = ViewEvent.SHOW_TIME;
                boolean available = false;
                // A time without a value counts as available without any tariff check. Otherwise
                // availability comes from checking the time against the tariffs collected from the
                // current route.
                if (TariffUtils.hasValue(time)) {
                    OrderStream orderStream = presenter.navigator.orderState.routeSubscriber;
                    LinkedList tariffs = TariffUtils.collectTariffs(orderStream);
                    TariffContext context = new TariffContext(orderStream, tariffs);
                    if (new TimeChecker(context).isAvailable(time)) {
                        available = true;
                    }
                } else {
                    available = true;
                }
                presenter.showWith(event, new TimeModel(time, available));
                return;
            }
            case 9: {
                final boolean isScheduledRide = (Boolean)o;
                Disposable subscription = presenter.pickupSubscription;
                // Any earlier ETA subscription is disposed first, so at most one stream feeds the
                // pickup ETA.
                if (subscription != null && !subscription.isDisposed()) {
                    presenter.pickupSubscription.dispose();
                }
                if (!isScheduledRide) {
                    // The new subscription is stored as pickupSubscription, for the next call to
                    // dispose, and also in the shared disposables.
                    Disposable[] disposables = {presenter.pickupSubscription = ((Observable) presenter.orderState.pickupEta.updates).subscribe(new WalletConsumer(presenter, 15))};
                    presenter.disposables.addAll(disposables);
                } else {
                    // Scheduled rides get no live ETA stream; the shown ETA is set to null.
                    presenter.showPickupEta(null);
                }
                return;
            }
            case 10: {
                // The assignment happens even for an empty or null list, and the classes are
                // redrawn in every case.
                if (CollectionUtils.isNotEmpty(presenter.serviceClassItems = (List) o)) {
                    int index = 0;
                    while (true) {
                        // Reaching the end without finding the selected class selects index 0,
                        // without sending a selection event.
                        if (index >= presenter.serviceClassItems.size()) {
                            presenter.selectServiceClass(0);
                            break;
                        }
                        Pair entry = (Pair) presenter.serviceClassItems.get(index);
                        if (((ServiceClass) entry.first).equals(presenter.selectedServiceClass)) {
                            List options = (List) entry.second;
                            List selected = presenter.selectedServiceClasses;
                            EventTracker tracker = Logger2.tracker;
                            // Null option lists count as empty sets. If the matching class has
                            // options with keys {a, b} and the selected classes have keys {a},
                            // that index is selected and SELECT_SERVICE_CLASS is sent with it; {a}
                            // against {a} leaves the selection as it is.
                            if (!(options == null ? Collections.emptySet()
                                    : (Set) options.stream().map(new KeyFunctions(29)).collect(Collectors.toSet()))
                                    .equals(selected == null ? Collections.emptySet()
                                    : (Set) selected.stream().map(new KeyFunctions(29)).collect(Collectors.toSet()))) {
                                presenter.selectServiceClass(index);
                                presenter.showWith(ViewEvent.SELECT_SERVICE_CLASS, index);
                            }
                            break;
                        }
                        index++;
                    }
                }
                presenter.showServiceClasses();
                return;
            }
            case 11: {
                Map stateMap = (Map) o;
                // Entries are merged in: classes present in the map are overwritten, and others
                // keep their earlier state.
                for (Map.Entry entry : (Set<Map.Entry>) stateMap.entrySet()) {
                    presenter.classStates.put((ServiceClass) entry.getKey(), (ClassState) entry.getValue());
                }
                presenter.showServiceClasses();
                return;
            }
            case 12: {
                final SingletonHolder definition = (SingletonHolder) o;
                // The definition is not read; each emission refreshes the payment and republishes
                // the route.
                presenter.refreshPayment();
                Waypoints route = presenter.waypoints;
                List points = Collections.emptyList();
                if (route != null) {
                    int size = ((ArrayList) route.points).size();
                    ArrayList collected = new ArrayList<>(size);
                    boolean complete = true;
                    for (int i = 0; i < size; i++) {
                        GeoPoint point = LocationUtils.toGeoPoint(route.get(i).location());
                        // The first point without a location stops the loop and logs a warning. A
                        // route of three points whose second has none therefore publishes an empty
                        // list, not the first point alone.
                        if (point == null) {
                            presenter.logger.warn("Null point in route.");
                            complete = false;
                            break;
                        }
                        collected.add(point);
                    }
                    // A route with a missing point is published as empty
                    if (complete) {
                        points = collected;
                    }
                }
                // A null route also publishes an empty list, so every emission of this kind yields
                // one value on routePoints.
                presenter.routePoints.onNext(points);
                return;
            }
            case 13: {
                final Optional classInfo = (Optional) o;
                presenter.showServiceClasses();
                return;
            }
            case 14: {
                final Long milliseconds = (Long)o;
                presenter.orderState.pickupTime.set(milliseconds);
                return;
            }
            default: {
                final LoadResult result = (LoadResult) o;
                Long time = null;
                // Without a first slot the time stays null, and null is passed to showPickupEta as
                // it is for scheduled rides in kind 9.
                PickupSlot slot = (TimeSlot) result.first;
                if (slot != null) {
                    time = ((TimeValue) slot.time).value;
                }
                presenter.showPickupEta(time);
            }
        }
    }
}
