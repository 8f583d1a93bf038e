package dispatchers;

import app.dispatch5.Dispatcher;

import trips.Trip;

/** Makes the data a payment screen opens with. */
public final class DispatcherFactory {
    /** The Dispatcher kind whose target is the order a payment screen is for. */
    public static final int ORDER_KIND = 24;

    private DispatcherFactory() {
    }

    public static Dispatcher createFor(Trip order) {
        return new Dispatcher(order, ORDER_KIND);
    }
}
