package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;
import trips.Trip;

/**
 * The payment methods screen. It is opened either with a mode (the flow that opened it) to pick a
 * method for new orders, or with a trip to change the method that trip is paid by.
 */
public final class PaymentOptionsPresenter extends OrderScreen {
    /** The flow that opened the screen; -1 when it was opened for a trip. */
    public final int mode;
    /** The trip whose payment method is changed, or null. */
    public final Trip trip;

    public PaymentOptionsPresenter(ScreenContext resources, int mode) {
        super(resources);
        this.mode = mode;
        this.trip = null;
    }

    public PaymentOptionsPresenter(ScreenContext resources, Trip trip) {
        super(resources);
        this.mode = -1;
        this.trip = trip;
    }
}
