package app.order.flow;

import io.reactivex.rxjava3.functions.Consumer;

import trips.Trip;

/**
 * Hands what the session and the order events say to the status tracker, by kind: 1, the session
 * became invalid, closes it; 3 (a scheduled order changed), 4 (an order ended), 5 (an order was
 * placed), 6 (an order changed) and 7 (an order's payment changed) track the order as it is now;
 * 8 (an order was removed) and 0 (an order was reviewed) forget the order with the id.
 */
public final class OrderEventConsumer implements Consumer<Object> {
    public final OrderStatusTracker tracker;
    public final int kind;

    public OrderEventConsumer(OrderStatusTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                tracker.close();
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                tracker.track((Trip) value);
                return;
            case 0:
            case 8:
                tracker.untrack(value);
                return;
            default:
                throw new IllegalStateException("OrderEventConsumer kind " + kind);
        }
    }
}
