/*
 * Resolves a trip's payment data as RxJava streams and keeps a per-card cache of vehicles.
 * findVehicle takes the first saved card that passes a provider check and maps it on.
 * loadSupportedOptions turns the trip's payment types into a list of options. getOrLoadVehicle
 * serves the vehicle cached for the trip's card, or derives one from those options, and
 * cacheVehicle writes the same map under the same key.
 */
package app.booking;

import app.holder.CallbackAdapter;
import app.messages.Booking;
import app.messages.OfferFlag;
import app.messages.OrderStatus;
import app.messages.PaymentProvider;
import app.wrapper.MultiRoleWrapper;

import cache.CacheService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.model.Card;
import model.PaymentType;

import payment.PaymentService;

import status.StatusGroups;

import store.CacheHolder;

import trips.Trip;

import app.util.CollectionUtils;

import selection.CachedVehicle;

public final class BookingRepository {

    /**
     * Only these three types pass loadSupportedOptions' filter, and any other type is dropped
     * before an option is built.
     */
    public static final HashSet supportedPaymentMethods = new HashSet<>(Arrays.asList(PaymentType.CASH, PaymentType.CREDIT_CARD, PaymentType.APPLE_PAY));

    public final MultiRoleWrapper geoService;
    public final CacheService cacheService;
    public final PaymentService paymentService;

    public BookingRepository(MultiRoleWrapper geoService, CacheService cacheService, PaymentService paymentService) {
        this.geoService = geoService;
        this.cacheService = cacheService;
        this.paymentService = paymentService;
    }

    public final Maybe findVehicle(Trip trip, PaymentProvider paymentProvider) {
        // The saved cards the trip may be paid with, as the server last listed them.
        Maybe booking = Maybe.just(trip.cardList);

        Objects.requireNonNull(booking);
        // Maybe.just above throws on a null card list. The one list is mapped to an Observable of
        // entries, which the filter narrows by the payment provider.
        MaybeFlatMapObservable list = new MaybeFlatMapObservable<>(booking, new app.dispatch.StreamMapper(10));
        ObservableFilter filtered = new ObservableFilter<>(list, new CallbackAdapter(paymentProvider, 4));

        // Index 0 keeps only the first card that passes. With none, the Maybe completes empty and
        // the mapping below never runs.
        Maybe first = new ObservableElementAtMaybe<>(filtered, 0L);
        return new MaybeFlatten(
                first,
                new SwitchingCallback(1, this, paymentProvider));
    }

    public final Single loadSupportedOptions(Trip trip) {
        OrderStatus orderStatus = trip.status();
        if (!StatusGroups.paymentStatuses.contains(orderStatus)) {
            return Single.just(Collections.emptyList());
        }

        // offers is null while the trip's payment methods are unknown.
        List offers = trip.paymentMethods();
        // Every supported type gets its own inner stream. Integer.MAX_VALUE subscribes to all of
        // them at once, so the list's order follows emission, not input order.
        return Observable.fromIterable(CollectionUtils.filter(offers, new ContainsPredicate(BookingRepository.supportedPaymentMethods, 0))).flatMap(new SwitchingCallback(2, this, trip), Integer.MAX_VALUE).toList();
    }

    public final Single getOrLoadVehicle(Trip trip) {
        Card vehicleKey = trip.getCard();
        // The cache map lives on the wrapper's target, which must be a CacheHolder or this cast
        // throws.
        Object cachedVehicle = ((CacheHolder) this.geoService.target).values.get(vehicleKey);
        // On a miss the options are loaded and PaymentFilter derives the result. Nothing is stored
        // here, because only cacheVehicle writes the map.
        if (cachedVehicle == null) {
            Single loadOptions = loadSupportedOptions(trip);
            Objects.requireNonNull(loadOptions);
            return new SingleFlatMap(loadOptions, new PaymentFilter(trip, 1));
        }

        return Single.just((CachedVehicle) cachedVehicle);
    }

    /**
     * Overwrites any vehicle already cached for this card.
     */
    public final void cacheVehicle(Trip trip, CachedVehicle vehicle) {
        Card vehicleKey = trip.getCard();
        ((CacheHolder) this.geoService.target).values.put(vehicleKey, vehicle);
    }
}
