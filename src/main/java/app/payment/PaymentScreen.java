package app.payment;

import app.context.ScreenContext;
import app.dispatch5.Dispatcher;
import app.order.flow.OrderScreen;

import java.util.List;

/**
 * Payment screen opened either with the items (cards, gateway ids) to pick from or with the
 * dispatcher that removes an item; flag is the switch its opener passes (true from most openers).
 */
public final class PaymentScreen extends PaymentPresenter {
    public final List items;
    public final Dispatcher dispatcher;
    public final boolean flag;

    public PaymentScreen(ScreenContext resources, List items, boolean flag) {
        super(resources);
        this.items = items;
        this.dispatcher = null;
        this.flag = flag;
    }

    public PaymentScreen(ScreenContext resources, Dispatcher dispatcher, boolean flag) {
        super(resources);
        this.items = null;
        this.dispatcher = dispatcher;
        this.flag = flag;
    }
}
