/*
 * Bundles small stream operators in one class. Inside each of the one-, two- and three-argument
 * apply and test methods the kind picks a branch, so the same kind can mean different things at
 * each arity. The operators combine pairs of values, filter route events, build address builders,
 * take the minimum trip time of a list, and compare locations or load results. The three-argument
 * apply ignores the kind and packs its inputs into a WalletState, the object WalletConsumer kind 6
 * unpacks.
 */
package app.payment;

import app.payment.events.AddressEventType;
import app.functions.BiFactory;
import app.route.RouteEvent;
import indexing.IndexedFunction;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;
import java.util.Objects;
import java.util.Optional;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import lists.ListMerger;
import app.messages.EstimateRequest;
import messages.ResultStatus;
import trips.TripDetails;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.CancelDetails;
import app.model.Card;
import app.model.GeoPoint;
import app.model.Payment;
import rates.RateTable;
import routing.EventFilters;
import app.tuples.CacheEntry;
import state.WalletState;
import app.tracking.SingletonHolder;
import trips.Trip;
import app.util.CollectionUtils;
import app.util.LoadResult;
import app.util.LocationUtils;

public final class WalletStreamFunctions implements BiFunction, BiPredicate, Predicate, Function, Function3 {

    public final int kind;
    public WalletStreamFunctions(int kind){
        this.kind=kind;
    }

    /**
     * The Boolean and Long branches unbox their arguments, so null inputs throw
     * NullPointerException.
     */
    @Override
    public Object apply(Object o, Object other) {
        switch (kind) {
            case 0: {
                final SingletonHolder filters = (SingletonHolder) o;
                final List events = (List) other;
                // Kind 0 ignores the first value and passes the list through unchanged.
                return events;
            }
            case 1: {
                Optional rateTableOptional = (Optional) o;
                Boolean success = (Boolean) other;
                return new CacheEntry(rateTableOptional, success);
            }
            case 3: {
                Boolean allWalletEnable = (Boolean) o;
                Boolean avail = (Boolean) other;
                // True only when the first flag is true and the second is false.
                return allWalletEnable && !avail;
            }
            case 9: {
                Optional optional = (Optional) o;
                // A true flag replaces the value with an empty Optional; false passes the original
                // through.
                return ((Boolean) other).booleanValue() ? Optional.empty() : optional;
            }
            case 16: {
                Boolean first = (Boolean) o;
                Boolean second = (Boolean) other;
                return first || second;
            }
            case 18: {
                Boolean first = (Boolean) o;
                Boolean second = (Boolean) other;
                return first || second;
            }
            case 20: {
                Card card = (Card) o;
                String s = (String) other;
                return new LoadResult(card, s);
            }
            case 23:
                // Returns the smaller of two Longs; kind 24 reduces a list of trip times with it.
                return Math.min(((Long) o).longValue(), ((Long) other).longValue());
            case 27: {
                List list = (List) o;
                Long l = (Long) other;
                return new LoadResult(list, l);
            }
            default: {
                LoadResult result = (LoadResult) o;
                SingletonHolder holder = (SingletonHolder) other;
                // Any unlisted kind returns the first argument unchanged and discards the second.
                return result;
            }
        }
    }

    @Override
    public boolean test(Object o) {
        switch (kind){
            case 4:
                final Boolean bool = (Boolean) o;
                return bool;
            case 11:
                return ((RouteEvent)o).type == AddressEventType.INPUT_CHANGED;
            case 13:
                RouteEvent event = (RouteEvent) o;
                return event.type == AddressEventType.ITEM_SELECTED;

        }
        // Kind 4 and every kind other than 11 and 13 read the argument as a Boolean, which throws
        // on null.
        return (Boolean)o;
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 5: {
                final Optional rate = (Optional) o;
                // Optional.get throws NoSuchElementException when the Optional is empty, so this
                // kind needs a present table.
                return (RateTable) rate.get();
            }
            case 7: {
                final Set events = (Set) o;
                return CollectionUtils.filterSet(events, EventFilters.GEOCODING_STATES);
            }
            case 8: {
                final List strings = (List) o;
                return ListMerger.merge(strings);
            }
            case 10: {
                List indexedList = (List) o;
                return CollectionUtils.mapList(indexedList, new IndexedFunction(24));
            }
            case 12: {
                RouteEvent event = (RouteEvent) o;
                return (String) event.payload;
            }
            case 15: {
                GeoPoint point = (GeoPoint) o;
                int precision = LocationUtils.PRECISION;
                AddressBuilder builder = new AddressBuilder(AddressType.POINT_ON_MAP);
                builder.location = LocationUtils.toLocation(point, 0.0F);
                return builder;
            }
            case 17: {
                CancelDetails location = (CancelDetails) o;
                int precision = LocationUtils.PRECISION;
                AddressBuilder builder = new AddressBuilder(AddressType.LOCATION);
                builder.location = location;
                return builder;
            }
            case 19:
                // An empty Optional gives a Maybe that completes without a value.
                return Maybe.fromOptional((Optional<String>) o);
            case 21:
                return (Payment) ((LoadResult) o).second;
            case 22:
                return ((TripDetails) ((Trip) o).details()).time;
            case 24: {
                // Smallest trip value of the list
                Observable observable = Observable.fromIterable((List) o).map(new WalletStreamFunctions(22));
                WalletStreamFunctions minimum = new WalletStreamFunctions(23);
                // Kind 22 maps each trip to its time and kind 23 reduces the times, so trips with
                // times 300, 120 and 450 yield 120. An empty list yields an empty Maybe.
                return new ObservableReduceMaybe<>(observable, minimum);
            }
            default: {
                final EstimateRequest listResult = (EstimateRequest)o;
                // Any status other than SUCCEEDED becomes an error Single, so later steps see only
                // succeeded requests.
                if(listResult.status != ResultStatus.SUCCEEDED){
                    return Single.error(
                            new Throwable("Not succeed status of referral response.")
                    );
                }
                return Single.just(listResult);
            }
        }
    }

    /**
     * There is no switch here: every kind builds a WalletState from the rate table, class ids and
     * quotes, in that order.
     */
    @Override
    public Object apply(Object o, Object o2, Object o3) {
        Optional rateTable = (Optional) o;
        Set strings = (Set) o2;
        Collection quotes = (Collection) o3;
        return new WalletState(rateTable, strings, quotes);
    }

    @Override
    public boolean test(Object o, Object o2) {
        switch (kind){
            case 2: {
                CancelDetails cancelDetails1 = (CancelDetails) o;
                CancelDetails cancelDetails2 = (CancelDetails) o2;
                float defaultOffsetMeters = 10000f;
                // Two locations count as near when distanceBetween returns less than 10000.
                return LocationUtils.distanceBetween(cancelDetails1, cancelDetails2) < defaultOffsetMeters;
            }
            case 14: {
                GeoPoint g1 = (GeoPoint) o;
                GeoPoint g2 = (GeoPoint) o2;
                return LocationUtils.isSameLocation(g1, g2);
            }
            default: {
                LoadResult orders1 = (LoadResult) o;
                LoadResult orders2 = (LoadResult) o2;
                // The first lists are compared with CollectionUtils.equalsWith using BiFactory(0),
                // and the second values with the null-safe Objects.equals; both must match for
                // true.
                return CollectionUtils.equalsWith((List) orders1.first, (List) orders2.first, new BiFactory(0)) && Objects.equals(orders1.second, orders2.second);
            }
        }

    }
}
