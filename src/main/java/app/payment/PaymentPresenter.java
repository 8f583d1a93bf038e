package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The payment screen as its openers read it: the method picked there. */
public abstract class PaymentPresenter extends OrderScreen {
    /** The payment method picked on the screen; null until one is picked. */
    public Object selectedMethod;

    protected PaymentPresenter(ScreenContext resources) {
        super(resources);
    }
}
