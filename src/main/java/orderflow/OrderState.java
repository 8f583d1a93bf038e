package orderflow;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

import notes.OrderNote;
import route.Waypoints;

import serviceclass.ServiceClass;

/** The state the order summary edits: route, service class, payment methods, quotes and pickup time. */
public final class OrderState {
    public final Waypoints waypoints;
    public final BehaviorSubject pickupLocation = BehaviorSubject.create();
    /** An Optional of the selected service class. */
    public final StateValue serviceClass = new StateValue(Optional.empty());
    public final StateValue paymentMethods = new StateValue(Collections.emptyList());
    public final StateValue preferredCardTypes = new StateValue(Collections.emptyList());
    public final BehaviorSubject quotes = BehaviorSubject.create();
    /** The pickup time in milliseconds; null for as soon as possible. */
    public final StateValue pickupTime = new StateValue(null);
    /** The pickup times (Long) the order may be booked for. */
    public final StateValue pickupSlots = new StateValue(Collections.emptyList());
    /** An Optional of the chosen service class's extras (WalletConsumer kind 13 reads it). */
    public final StateValue extras = new StateValue(Optional.empty());
    public final StateValue validationErrors = new StateValue(Collections.emptyList());
    /** An Optional of the selected class's rates (rates.RateTable: its estimate's price), empty until it is priced. */
    public final StateValue rates = new StateValue(Optional.empty());
    public final Supplier serviceClassProvider = () -> rates.updates;
    public final WalletState walletState = new WalletState();
    public final UserState userState = new UserState();
    public final OrderNote note = new OrderNote();
    /** The wallets (with their money) the order can be paid from, as the last balance check found them. */
    public final StateValue walletCards = new StateValue(Collections.emptyList());
    /** The pickup estimate for a ride now: a LoadResult of the nearest slot (slots.TimeSlot) and its service; none while unknown. */
    public final StateValue pickupEta = new StateValue(null);

    /** The tariff class (app.company.CompanyInfo: its airline and cabin) of each service class, as the region's tariffs give them. */
    public final java.util.HashMap companies = new java.util.HashMap();

    /** The tariff class of the service class; null for a class the region's tariffs don't name. */
    public app.company.CompanyInfo companyOf(ServiceClass serviceClass) {
        return (app.company.CompanyInfo) companies.get(serviceClass);
    }

    /** The booking's order this state is the summary of; null for none. */
    public app.booking.filter.OrderStream order;
    /** What ties this state to its order's streams (of); disposed when the summary ends. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * The summary's estimate of the selected class is the order's price table: the price option of the class's tariff class
     * for the order's extras (in the estimate's currency, the region's), which the confirm page selects.
     */
    public void priced(ServiceClass serviceClass, Object estimate) {
        if (serviceClass != null && estimate instanceof classes.ClassState known && ((Optional<rates.RateTable>) rates.get())
                .map(table -> (rates.RateEntry) table.rates.get(serviceClass)).filter(rate -> rate.price.amount == known.price
                && java.util.Objects.equals(rate.price.currency, known.currency)).isEmpty()) {
            rates.RateEntry rate = new rates.RateEntry();
            rate.price = new model.Money(known.price, known.currency);
            rates.set(Optional.of(new rates.RateTable(java.util.Map.of(serviceClass, rate))));
        }
        app.company.CompanyInfo company = serviceClass == null ? null : companyOf(serviceClass);
        if (company == null || order == null || !(estimate instanceof classes.ClassState)) {
            if (order != null) order.priceTable.onNext(Optional.empty()); // no estimate for the class shown: none selected, not an earlier one
            return;
        }
        model.Money price = new model.Money(((classes.ClassState) estimate).price, ((classes.ClassState) estimate).currency);
        java.util.HashMap options = new java.util.HashMap();
        options.put(company, new pricing.PriceOption(price, price));
        pricing.PriceTable table = new pricing.PriceTable();
        table.optionsByExtras.put(new java.util.ArrayList((java.util.List) nullability.Values.current(order.extras)), options);
        order.priceTable.onNext(Optional.of(table));
    }

    public OrderState(Waypoints waypoints) {
        this.waypoints = waypoints;
    }

    /**
     * The summary's state of the booking's order: its route's points, a quote of one offer per tariff of the pickup's
     * region (the offer's product type is the tariff's id) for that route, and its pickup time (0: as soon as possible).
     */
    public static OrderState of(app.booking.filter.OrderStream stream) {
        Waypoints waypoints = new Waypoints();
        // The route's points, copied again as the route changes (a stop's address found after its page ended).
        io.reactivex.rxjava3.disposables.Disposable points = stream.changes.startWithItem(stream).subscribe(change -> {
            waypoints.points.clear();
            for (int i = 0; i < stream.session.getSize(); i++) {
                app.route.RouteItem item = stream.session.getItem(i);
                waypoints.points.add(new route.Waypoint(waypoints, point(item), item.resolution));
            }
        });
        OrderState state = new OrderState(waypoints);
        state.subscriptions.add(points);
        // The region's tariffs come with the pickup's region info, which may follow the page's opening; a stop whose place
        // was still being looked up when the waypoints page ended (its point comes with the place's details) prices the
        // route again once found.
        state.subscriptions.add(io.reactivex.rxjava3.core.Observable.combineLatest((io.reactivex.rxjava3.core.Observable<Object>) stream.routeObservable,
                stream.changes.startWithItem(stream), (ride, change) -> ride).subscribe(ride -> {
            app.messages.Candidate region = ride instanceof app.ride.EmptyPayment ? ((app.ride.EmptyPayment) ride).regionInfo : null;
            if (region == null) {
                return;
            }
            java.util.ArrayList offers = new java.util.ArrayList();
            // The card types the region's tariffs take saved cards of, each once: the quote's.
            java.util.LinkedHashSet cardTypes = new java.util.LinkedHashSet();
            for (app.messages.Fare fare : region.details.fares) {
                cardTypes.addAll(fare.cardTypes);
                // One tariff class a service class (the order's and its price table's), however often the region comes.
                state.companies.putIfAbsent(new ServiceClass(fare.card.value), new app.company.CompanyInfo(
                        fare.airline == null ? null : app.messages.Airline.fromValue(Integer.parseInt(fare.airline)),
                        fare.cabin == null ? null : app.messages.Cabin.fromValue(Integer.parseInt(fare.cabin))));
                app.messages.Offer offer = new app.messages.Offer(0);
                offer.productId = fare.card.value;
                offer.productType = fare.card.value;
                // What the class's tariffs page lists: the ways its tariff is paid and the region's tariff of the class.
                offer.paymentMethods = new java.util.ArrayList(((java.util.List<Object>) fare.paymentTypes).stream()
                        .map(type -> new app.messages.PaymentMethodKind((model.PaymentType) type)).toList());
                offer.tariffs = region.groups == null ? null : new java.util.ArrayList(region.groups.stream().flatMap(group -> group.tariffs
                        .stream()).filter(tariff -> fare.card.value.equals(tariff.code)).toList());
                offers.add(offer);
            }
            quotes.Quote quote = new quotes.Quote(offers);
            quote.cardTypes = new java.util.ArrayList(cardTypes);
            quote.waypoints = new java.util.ArrayList();
            for (int i = 0; i < stream.session.getSize(); i++) {
                quote.waypoints.add(point(stream.session.getItem(i)));
            }
            state.quotes.onNext(quote);
        }));
        // The order's pickup time, as the confirm page's pick-up time page changes it too; one picked on the summary is the order's.
        state.subscriptions.add(stream.delayMillis.value.subscribe(time -> {
            if (!java.util.Objects.equals(time, state.pickupTime.get())) state.pickupTime.set(time);
        }));
        state.subscriptions.add(state.pickupTime.updates.subscribe(stream.delayMillis::update));
        // The class selected on the summary is the order's tariff class, which its payment page allows the methods of.
        state.subscriptions.add(state.serviceClass.updates.subscribe(selected -> ((Optional<ServiceClass>) selected).map(state::companyOf)
                .ifPresent(company -> stream.companyInfo.update(Optional.of(company)))));
        // The way to pay selected on the summary (its default, SelectionCallback 22) is the order's, as one picked on its payment
        // page is; the summary's start, which selects none, leaves the order's as it is.
        state.subscriptions.add(state.paymentMethods.updates.filter(methods -> !((java.util.List) methods).isEmpty() && !methods.equals(stream.paymentMethods.getValue()))
                .subscribe(stream.paymentMethods::onNext));
        // One picked later on the order's payment page (the summary's or the confirm page's) is the summary's.
        state.subscriptions.add(stream.paymentMethods.skip(1).subscribe(methods -> {
            if (!methods.equals(state.paymentMethods.get())) state.paymentMethods.set(methods);
        }));
        state.subscriptions.add(state.paymentMethods.updates.subscribe(state.userState.changes::onNext));
        // The route's points' states (a stop's address still looked up clears the rates the wallet check reads).
        state.subscriptions.add(stream.orderSource.updates.ofType(java.util.Set.class).subscribe(state.walletState.balance::onNext));
        state.note.order = stream;
        state.order = stream;
        stream.priceTable.onNext(Optional.empty()); // this summary's classes are not priced yet (an earlier summary's table keys other classes)
        return state;
    }

    /** The route item's point, with its location where only its address has it (as the order's draft takes it); a point not chosen yet is empty. */
    static app.model.AddressBuilder point(app.route.RouteItem item) {
        app.model.AddressBuilder point = item.address != null ? item.address.copy() : new app.model.AddressBuilder(app.model.AddressType.ADDRESS_POINT);
        if (point.location == null && point.address != null) {
            point.location = app.util.LocationUtils.toLocation(point.address.point, 0f);
        }
        return point;
    }

    /**
     * Fills pickupSlots with the times the pick-up time page offers now: each of its steps on its days, as the pickup's clock
     * reads them (the page's clock: StopChoice over the order), within its bounds; a local time a clock change skips is none.
     */
    public void fillPickupSlots() {
        selection.StopChoice clock = new selection.StopChoice(order, null);
        app.time.TimeCalculator bounds = new app.time.TimeCalculator(clock);
        java.time.ZoneId zone = clock.zone.toZoneId();
        long min = bounds.minTime();
        long max = bounds.maxTime();
        java.util.ArrayList times = new java.util.ArrayList();
        java.time.LocalDateTime local = java.time.Instant.ofEpochMilli(min).atZone(zone).toLocalDateTime();
        for (java.time.ZonedDateTime at; (at = local.atZone(zone)).toInstant().toEpochMilli() <= max;
                local = local.plusMinutes(app.time.TimeCalculator.step / 60_000L)) {
            if (at.toLocalDateTime().equals(local) && at.toInstant().toEpochMilli() >= min) {
                times.add(at.toInstant().toEpochMilli());
            }
        }
        pickupSlots.set(times);
    }

    /** Applies a change to this state. */
    public void update(Consumer<OrderState> change) {
        try {
            change.accept(this);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Drops the preferred card types (the chosen payment methods stay). */
    public void resetCards() {
        preferredCardTypes.set(Collections.emptyList());
    }

    /** The same as {@link #resetCards}: the chosen payment methods stay. */
    public void clearSelection() {
        resetCards();
    }

    /** The route points' states (a Set of them, as the order's bus gives them) on each change. */
    public static final class WalletState {
        public final BehaviorSubject balance = BehaviorSubject.create();
    }

    /** The order's chosen payment methods, on each change (the summary's way to pay follows them). */
    public static final class UserState {
        public final BehaviorSubject changes = BehaviorSubject.create();
    }
}
