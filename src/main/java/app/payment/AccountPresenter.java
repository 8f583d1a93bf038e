package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The passenger's account screen, opened from the payment settings. */
public final class AccountPresenter extends OrderScreen {
    public AccountPresenter(ScreenContext resources) {
        super(resources);
    }
}
