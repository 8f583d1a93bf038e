package app.order.flow;

import io.reactivex.rxjava3.functions.Predicate;

import trips.Trip;

/** Passes the orders a payment change is about only when the tracker follows them. */
public final class PaymentOrderCheck implements Predicate<Object> {
    public final OrderStatusTracker tracker;

    public PaymentOrderCheck(OrderStatusTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean test(Object value) {
        return tracker.orders.containsKey(((Trip) value).getTripId());
    }
}
