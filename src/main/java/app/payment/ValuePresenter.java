package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;
import app.values.ValueSubject;

/** A screen that shows, and lets the passenger change, one value of the order draft. */
public final class ValuePresenter extends OrderScreen {
    /** The value shown. */
    public final ValueSubject subject;

    public ValuePresenter(ScreenContext resources, ValueSubject subject) {
        super(resources);
        this.subject = subject;
    }
}
