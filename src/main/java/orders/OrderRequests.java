package orders;

import app.booking.filter.OrderStream;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import nullability.Values;

/** The two steps of booking an order from the confirmation screen. */
public final class OrderRequests {
    private OrderRequests() {
    }

    /** The order as the passenger filled it in (the order's current itinerary), read when subscribed. */
    public static Single create(OrderStream state) {
        return Single.fromCallable(() -> Values.current(state.formState));
    }

    /**
     * Tells the order's streams to go ahead with the order, when subscribed: the passenger's decision
     * (the one cancelling the creation sets to false) becomes true, and the create stream creates it.
     */
    public static Completable confirm(OrderStream state) {
        return Completable.fromAction(() -> state.preferredDriver.update(java.util.Optional.of(Boolean.TRUE)));
    }
}
