/*
 * Turns search input into a stream of LoadResult values, in one of two modes chosen by the kind
 * field. In kind 0, a response's address drives an offer lookup. The point is remembered in
 * context, an empty LoadResult is emitted at once and the lookup's result follows. isValidOrder
 * then accepts a new response only once it lies at least 10000.0 from that point. In kind 1, the
 * constructor binds the combined value and validity streams of two form inputs, and load filters a
 * candidate offer's fares against the itinerary's waypoint, card, payment, airline, cabin,
 * premium, option, status and seat rules, then a price filter. Every load attaches a ResultMapper
 * or EmptyResultMapper whose number marks which outcome was reached.
 */
package app.booking.filter;

import app.form.FormInput;
import app.combine.CombineFunction;
import app.time.Clock;
import app.util.CollectionUtils;
import app.common.ListMapper;
import app.util.LoadResult;
import app.util.LocationUtils;
import app.common.SortKeyMapper;
import screens.AppConfig;
import app.dispatch5.DispatchFunction;
import app.fares.Logger2;
import app.fares.PriceFilter;
import app.inappmessaging.EmptyResultMapper;
import app.inappmessaging.OrderBus;
import app.inappmessaging.ResultMapper;
import app.logging.EventTracker;
import app.matching.OfferMatcher;
import app.messages.Airline;
import app.messages.Availability;
import app.messages.AvailabilityStatus;
import app.messages.BaseFare;
import app.messages.Cabin;
import app.messages.Fare;
import app.messages.Itinerary;
import app.messages.Offer;
import app.model.AddressBuilder;
import app.model.Card;
import app.model.GeoPoint;
import app.model.Option;
import model.PaymentType;
import app.offers.OfferService;
import app.passenger.events.ComponentHolder;
import app.stream.BaseCombiner;
import app.selection.ResponseData;
import app.handlers.NoOpHandler;
import app.topup.CallbackConsumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import orderlist.MapperFunction;

/**
 * The untyped service, criteria and context fields are cast differently per kind. In kind 0, load
 * reads them as an OfferService, a ComponentHolder and the last GeoPoint. In kind 1, it reads them
 * as a Supplier of allowed payment ids, a Predicate on the itinerary and a Clock.
 */
public final class SearchResultLoader extends BaseCombiner {
    /**
     * Fixed per instance: 0 from the no-argument constructor, 1 from the six-argument one.
     * isValidOrder acts only for 0 and hasChanged only for 1, and both delegate to the base class
     * otherwise. load treats every value other than 0 as the fare-filtering case.
     */
    public final int kind;
    public Object service;
    public Object criteria;
    /**
     * In kind 0 this holds the last searched point, written by load and read by isValidOrder; in
     * kind 1 it holds the Clock.
     */
    public Object context;

    /**
     * Leaves service, criteria and context null, yet load for kind 0 casts service and criteria,
     * so they must be assigned before that load runs.
     */
    public SearchResultLoader() {
        super(1);
        this.kind = 0;
    }

    @Override
    public boolean isValidOrder(Object obj) {
        // With no remembered point, every response passes. Otherwise a response passes only when
        // it has an address whose point is at least 10000.0 from the remembered one; a missing
        // address or a closer point gives false. Example: a distance of 9999.5 gives false, while
        // 10000.0 gives true.
        switch (this.kind) {
            case 0: {
                ResponseData responseData = (ResponseData) obj;
                GeoPoint lastLocation = (GeoPoint) this.context;
                boolean result = true;
                if (lastLocation != null) {
                    if (responseData.address != null) {
                        GeoPoint location = responseData.address.point;
                        if (LocationUtils.distance((GeoPoint) this.context, location) >= 10000.0F) {
                            return result;
                        }
                    }
                    result = false;
                }
                return result;
            }
            default:
                return super.isValidOrder(obj);
        }
    }

    @Override
    public boolean hasChanged(Object object, Object obj) {
        switch (this.kind) {
            case 1: {
                LoadResult loadResult = (LoadResult) object;
                LoadResult loadResult2 = (LoadResult) obj;
                // Two results count as unchanged only when both carry a null first value, so a run
                // of empty LoadResult(null, null) emissions is treated as no change. Any pair with
                // at least one non-null first counts as changed, even if both are equal.
                return !(loadResult.first == null && loadResult2.first == null);
            }
            default:
                return super.hasChanged(object, obj);
        }
    }

    @Override
    public final Observable load(Object obj) {
        switch (this.kind) {
            case 0: {
                ResponseData responseData = (ResponseData) obj;
                Observable observable;
                // Without an address no lookup runs: a single empty LoadResult is emitted and
                // EmptyResultMapper(this, 1) runs on completion.
                if (responseData.address == null) {
                    observable = Observable.just(new LoadResult(null, null)).doOnComplete(new EmptyResultMapper(this, 1));
                } else {
                    GeoPoint location = responseData.address.point;
                    // The location is stored before loading because isValidOrder measures later
                    // moves from this point.
                    this.context = location;
                    // The lookup timeout is read from the settings of the component held in
                    // criteria.
                    Single offerSingle = ((OfferService) this.service).loadWithTimeout(location,
                            ((AppConfig) ((ComponentHolder) this.criteria).component.value).settings.searchTimeout.value());
                    // Placed first in concat, so subscribers see an empty result before the offer
                    // lookup answers.
                    Observable emptyObservable = Observable.just(new LoadResult(null, null)).doOnComplete(new EmptyResultMapper(this, 2));
                    CallbackConsumer callback = new CallbackConsumer(this, 27);
                    // CallbackConsumer(this, 27) runs after the lookup succeeds; the Single is
                    // turned into an Observable so it can be concatenated.
                    Observable offerObservable = new SingleDoAfterSuccess<>(offerSingle, callback).toObservable();
                    DispatchFunction onErrorResumeNextFunction = new DispatchFunction(this, 28);
                    // concat subscribes to the lookup only after the empty result completes. A
                    // lookup error is passed to DispatchFunction(this, 28), which supplies the
                    // stream to continue with instead of failing the whole result.
                    observable = Observable.concat(emptyObservable, new ObservableOnErrorNext<>(offerObservable, (io.reactivex.rxjava3.functions.Function) onErrorResumeNextFunction));
                }
                return observable;
            }
            default: {
                // first carries an Optional candidate offer and second the itinerary being
                // searched.
                LoadResult loadResult = (LoadResult) obj;
                Optional candidate = (Optional) loadResult.first;
                Itinerary itinerary = (Itinerary) loadResult.second;
                ArrayList waypoints = itinerary.waypoints;
                AddressBuilder firstWaypoint;
                // Only the first waypoint is used as the place where the offer's fares are
                // matched.
                if (waypoints != null && !waypoints.isEmpty()) {
                    firstWaypoint = (AddressBuilder) waypoints.get(0);
                } else {
                    firstWaypoint = null;
                }
                Observable observable;
                ResultMapper mapper;
                // Without a located first waypoint or a present candidate, nothing is matched and
                // ResultMapper(this, 0) reports it.
                if (firstWaypoint != null && firstWaypoint.location != null && candidate.isPresent()) {
                    // The criteria predicate can veto the itinerary before any fare work; that
                    // outcome is ResultMapper(this, 1).
                    if (!((Predicate) this.criteria).test(itinerary)) {
                        observable = Observable.just(new LoadResult(null, null));
                        mapper = new ResultMapper(this, 1);
                    } else {
                        Offer offer = (Offer) candidate.get();
                        // fares is the unfiltered match list. It is copied below before filtering
                        // and read again later to pick priceInfo.
                        List fares = OfferMatcher.match(offer, LocationUtils.toGeoPoint(firstWaypoint));
                        Availability availability = offer.details.availability;
                        // Allowed payment ids come from the supplier on each load and may be null.
                        Set allowedPaymentIds = (Set) ((Supplier) this.service).get();
                        EventTracker tracker = Logger2.tracker;
                        AddressBuilder origin = (AddressBuilder) CollectionUtils.firstOrNull(itinerary.waypoints);
                        List matchingFares;
                        // Every path out of this labelled block sets matchingFares; breaking out
                        // with an empty list skips the remaining filters.
                        filter: {
                            if (origin != null && origin.location != null) {
                                // Availability ordinal 0 (the logged message calls it
                                // Availability.HIDDEN) allows at most one waypoint, and ordinal 2
                                // needs at least two; any other ordinal has no waypoint rule.
                                // Example: ordinal 0 with two waypoints logs the exception and
                                // yields no fares.
                                int ordinal = availability.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal == 2) {
                                        ArrayList stops = itinerary.waypoints;
                                        if ((stops != null ? stops.size() : 0) < 2) {
                                            matchingFares = Collections.emptyList();
                                            break filter;
                                        }
                                    }
                                } else {
                                    ArrayList stops = itinerary.waypoints;
                                    if ((stops != null ? stops.size() : 0) > 1) {
                                        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Destination present for Availability.HIDDEN");
                                        Logger2.tracker.logException(illegalArgumentException);
                                        matchingFares = Collections.emptyList();
                                        break filter;
                                    }
                                }
                                if (!CollectionUtils.isEmpty(fares)) {
                                    // A LinkedList copy, so the iterator removals below are cheap
                                    // and the matched list itself is left untouched.
                                    LinkedList list = new LinkedList<>(fares);
                                    // When the itinerary lists cards, a fare survives only if its
                                    // cardKey is among them; a null or empty card list keeps all
                                    // fares.
                                    if (CollectionUtils.isNotEmpty(itinerary.cards)) {
                                        Iterator iterator = list.iterator();
                                        while (iterator.hasNext()) {
                                            Fare fare = (Fare) iterator.next();
                                            ArrayList cards = itinerary.cards;
                                            Card cardKey = fare.cardKey;
                                            if (!(cards != null && cards.contains(cardKey))) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    Collection requestedIds;
                                    // Narrows the allowed set to the itinerary's payment ids. No
                                    // requested ids keeps the supplier's set, turning null into
                                    // empty. Requested and allowed both non-empty gives their
                                    // intersection, and any other case gives an empty set.
                                    // Example: requested {a, c} with allowed {a, b} leaves {a}.
                                    if (CollectionUtils.isNotEmpty(itinerary.paymentIds)) {
                                        requestedIds = new HashSet<>(itinerary.paymentIds);
                                    } else {
                                        requestedIds = null;
                                    }
                                    if (requestedIds == null) {
                                        if (allowedPaymentIds == null) {
                                            allowedPaymentIds = Collections.emptySet();
                                        }
                                    } else if (!CollectionUtils.isEmpty(requestedIds) && !CollectionUtils.isEmpty(allowedPaymentIds)) {
                                        HashSet available = new HashSet<>(allowedPaymentIds);
                                        HashSet intersection = new HashSet<>();
                                        allowedPaymentIds = intersection;
                                        for (Object id : requestedIds) {
                                            if (available.contains(id)) {
                                                intersection.add(id);
                                            }
                                        }
                                    } else {
                                        allowedPaymentIds = Collections.emptySet();
                                    }
                                    Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        Fare fare = (Fare) iterator.next();
                                        // When the fare's ids are not allowed, credit card payment does not count for it
                                        int creditCardAllowed;
                                        // After the narrowing above, allowedPaymentIds is never
                                        // null here, so the flag depends only on whether the
                                        // allowed set holds every one of the fare's payment ids.
                                        if (allowedPaymentIds != null && !CollectionUtils.containsAll(allowedPaymentIds, fare.paymentIds)) {
                                            creditCardAllowed = 0;
                                        } else {
                                            creditCardAllowed = 1;
                                        }
                                        boolean matchOptions = itinerary.matchOptions;
                                        int accepted;
                                        // Only a path that reaches break check keeps the fare.
                                        // Leaving the rejected block by break or fall-through sets
                                        // accepted to 0, and the fare is removed.
                                        check: {
                                            rejected: {
                                                // A fare must not be excluded and must offer some
                                                // payment type. It must also match the itinerary's
                                                // required card, airline and cabin, each of which a
                                                // null itinerary value leaves open.
                                                if (!fare.excluded && !CollectionUtils.isEmpty(fare.paymentTypes)) {
                                                    Card requiredCard = itinerary.requiredCard;
                                                    if (requiredCard == null || fare.card.equals(requiredCard)) {
                                                        String airline = itinerary.airline;
                                                        if (airline == null || airline.equals(fare.airline)) {
                                                            String cabin = itinerary.cabin;
                                                            if (cabin == null || cabin.equals(fare.cabin)) {
                                                                List paymentMethods = itinerary.paymentMethods;
                                                                // Required types are mapped from the itinerary's
                                                                // payment methods; a null list means none are
                                                                // required.
                                                                List requiredTypes = (List) (paymentMethods == null ? Stream.empty()
                                                                        : paymentMethods.stream())
                                                                        .map(new MapperFunction(28))
                                                                        .collect(Collectors.toList());
                                                                boolean noRequiredTypes = CollectionUtils.isEmpty(requiredTypes);
                                                                PaymentType paymentType = PaymentType.CREDIT_CARD;
                                                                // With no required types, a fare is dropped only
                                                                // when credit card is its sole type and credit card
                                                                // is not allowed. Example: types [CREDIT_CARD] with
                                                                // flag 0 are dropped, while [CREDIT_CARD, T] are
                                                                // kept.
                                                                if (noRequiredTypes) {
                                                                    Collection paymentTypes = fare.paymentTypes;
                                                                    if (paymentTypes != null && paymentTypes.size() == 1
                                                                            && paymentTypes.contains(paymentType) && creditCardAllowed == 0) {
                                                                        break rejected;
                                                                    }
                                                                } else {
                                                                    // With required types, credit card is removed from
                                                                    // the fare's offered types when it is not allowed,
                                                                    // and the remaining types must cover every required
                                                                    // one. Example: offered [CREDIT_CARD, T] with flag 0
                                                                    // leaves [T], which fails a CREDIT_CARD requirement.
                                                                    ArrayList offeredTypes = new ArrayList<>(CollectionUtils.orEmpty(fare.paymentTypes));
                                                                    if (creditCardAllowed == 0) {
                                                                        offeredTypes.remove(paymentType);
                                                                    }
                                                                    if (!CollectionUtils.containsAll(offeredTypes, requiredTypes)) {
                                                                        break rejected;
                                                                    }
                                                                }
                                                                // An itinerary that requires premium rejects every
                                                                // non-premium fare.
                                                                if (!itinerary.requiresPremium || fare.premium) {
                                                                    // Option matching applies only when the itinerary
                                                                    // asks for it. A fare with no options passes;
                                                                    // otherwise its non-hidden options and the requested
                                                                    // options must have the same items once keyed by
                                                                    // SortKeyMapper(0).
                                                                    if (matchOptions) {
                                                                        List fareOptions = fare.options;
                                                                        List requestedOptions = itinerary.selectedOptions;
                                                                        boolean optionsMatch;
                                                                        if (CollectionUtils.isNotEmpty(fareOptions)) {
                                                                            ArrayList visibleOptions;
                                                                            if (fareOptions == null) {
                                                                                visibleOptions = null;
                                                                            } else {
                                                                                visibleOptions = new ArrayList<>(fareOptions.size());
                                                                                for (Object item : fareOptions) {
                                                                                    if (!((Option) item).hidden) {
                                                                                        visibleOptions.add(item);
                                                                                    }
                                                                                }
                                                                            }
                                                                            SortKeyMapper keyMapper = new SortKeyMapper(0);
                                                                            optionsMatch = CollectionUtils.sameItems(ListMapper.map(requestedOptions, keyMapper), ListMapper.map(visibleOptions, keyMapper));
                                                                        } else {
                                                                            optionsMatch = true;
                                                                        }
                                                                        if (!optionsMatch) {
                                                                            break rejected;
                                                                        }
                                                                    }
                                                                    accepted = 1;
                                                                    break check;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            accepted = 0;
                                        }
                                        if (accepted == 0) {
                                            iterator.remove();
                                        }
                                    }
                                    // A preselected itinerary needs exactly one card. Disabled
                                    // fares are then dropped unless selectableWhenDisabled is set,
                                    // and an empty list ends the filter with no fares.
                                    if (itinerary.preselected != null) {
                                        ArrayList cards = itinerary.cards;
                                        if ((cards != null ? cards.size() : 0) != 1) {
                                            matchingFares = Collections.emptyList();
                                            break filter;
                                        }
                                        Iterator statusIterator = list.iterator();
                                        while (statusIterator.hasNext()) {
                                            BaseFare baseFare = (Fare) statusIterator.next();
                                            boolean selectable = baseFare.status != AvailabilityStatus.DISABLED || baseFare.selectableWhenDisabled;
                                            if (!selectable) {
                                                statusIterator.remove();
                                            }
                                        }
                                        if (list.isEmpty()) {
                                            matchingFares = Collections.emptyList();
                                            break filter;
                                        }
                                    }
                                    // A positive seat count drops fares whose capacity is below
                                    // it: seatCount 3 drops capacity 2 and keeps capacity 3. Zero
                                    // or a negative count skips this step.
                                    if (itinerary.seatCount > 0) {
                                        Iterator capacityIterator = list.iterator();
                                        while (capacityIterator.hasNext()) {
                                            if (((Fare) capacityIterator.next()).capacity < itinerary.seatCount) {
                                                capacityIterator.remove();
                                            }
                                        }
                                        if (list.isEmpty()) {
                                            matchingFares = Collections.emptyList();
                                        } else {
                                            matchingFares = list;
                                        }
                                    } else {
                                        matchingFares = list;
                                    }
                                } else {
                                    matchingFares = Collections.emptyList();
                                }
                            } else {
                                matchingFares = Collections.emptyList();
                            }
                        }
                        // The clock is read only when some fare survived; the same time feeds
                        // PriceFilter and the scheduled-time check below.
                        if (!matchingFares.isEmpty()) {
                            long now = ((Clock) this.context).now();
                            List candidateOffers = (List) matchingFares.stream().filter(new PriceFilter(itinerary, now))
                                    .collect(Collectors.toList());
                            if (!candidateOffers.isEmpty()) {
                                // priceInfo is copied from the first fare that Logger2.matches
                                // with the itinerary's airline and cabin, searched in the full
                                // matched list rather than the filtered one. With either value
                                // unset, or no match, priceInfo is left as it was.
                                if (itinerary.airline != null && itinerary.cabin != null) {
                                    LinkedList sameClassFares = new LinkedList<>();
                                    for (Fare fare : (List<Fare>) fares) {
                                        if (Logger2.matches(fare, itinerary.airline, itinerary.cabin)) {
                                            sameClassFares.add(fare);
                                        }
                                    }
                                    if (CollectionUtils.isNotEmpty(sameClassFares)) {
                                        itinerary.priceInfo = ((Fare) sameClassFares.get(0)).priceInfo;
                                    }
                                }
                                // The only non-empty result: the itinerary paired with the fares
                                // that passed the price filter, reported by ResultMapper(this, 2).
                                observable = Observable.just(new LoadResult(itinerary, candidateOffers));
                                mapper = new ResultMapper(this, 2);
                            } else {
                                // The price filter left nothing. A scheduled time at least 900000
                                // after now selects ResultMapper(this, 4); an unset time (0) or a
                                // nearer one selects 3. Example: with now at 1000000, scheduled
                                // 1900000 gives 4 and 1899999 gives 3.
                                long scheduledAt = itinerary.scheduledTime;
                                // 15 minutes
                                if (scheduledAt != 0L && scheduledAt - now >= 900000L) {
                                    observable = Observable.just(new LoadResult(null, null));
                                    mapper = new ResultMapper(this, 4);
                                } else {
                                    observable = Observable.just(new LoadResult(null, null));
                                    mapper = new ResultMapper(this, 3);
                                }
                            }
                        } else {
                            // No fare survived the rule filters, so ResultMapper(this, 5) reports
                            // it.
                            observable = Observable.just(new LoadResult(null, null));
                            mapper = new ResultMapper(this, 5);
                        }
                    }
                } else {
                    observable = Observable.just(new LoadResult(null, null));
                    mapper = new ResultMapper(this, 0);
                }
                // The mapper runs when the single-item stream completes, after its LoadResult has
                // been emitted.
                return observable.doOnComplete(mapper);
            }
        }
    }

    /**
     * Kind 1 setup: the supplier, handler and clock go into service, criteria and context for load
     * to cast back. Value changes of both inputs are paired by CombineFunction(18) and validity
     * changes by CombineFunction(19), and both streams are bound with the order bus. combineLatest
     * emits nothing until each input has emitted at least once.
     */
    public SearchResultLoader(FormInput sourcePair, FormInput tripFilter, OrderSupplier orderSupplier, NoOpHandler filter, Clock clock, OrderBus orderBus) {
        super(1);
        this.kind = 1;
        this.service = orderSupplier;
        this.criteria = filter;
        this.context = clock;
        bind(Observable.combineLatest(sourcePair.valueChanges(), tripFilter.valueChanges(), new CombineFunction(18)),
                Observable.combineLatest(sourcePair.validityChanges(), tripFilter.validityChanges(), new CombineFunction(19)), orderBus);
    }
}
