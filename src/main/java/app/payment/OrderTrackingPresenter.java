package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

import trips.Trip;

/**
 * Base of the screens that follow one order (OrderEventConsumer drives them): the order as last
 * read, and why the screen was closed when the order closed it. The trip flow's screens
 * (screens.BasePresenter) are these: the trip screen follows its order's updates through the
 * consumer's kind 1.
 */
public abstract class OrderTrackingPresenter extends OrderScreen<Object> {
    /** The order as last read; refreshOrder reads it again. */
    public Trip trip;
    /** Why the order closed the screen (OrderClosure.reason); null while it is open. */
    public Object closeReason;

    public OrderTrackingPresenter(ScreenContext context) {
        super(context);
    }

    /** Reads the order again into trip and shows it; a screen that shows no order has nothing to read. */
    public void refreshOrder() {
    }
}
