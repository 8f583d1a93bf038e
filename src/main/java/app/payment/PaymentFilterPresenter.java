package app.payment;

import app.booking.filter.OrderStream;
import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** Filters the payment methods offered for the order in the stream. */
public final class PaymentFilterPresenter extends OrderScreen {
    public final OrderStream args;

    public PaymentFilterPresenter(ScreenContext resources, OrderStream args) {
        super(resources);
        this.args = args;
    }
}
