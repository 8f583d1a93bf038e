package app.account;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The account screen as the payment settings open it. */
public final class AccountScreen extends OrderScreen {
    public AccountScreen(ScreenContext resources) {
        super(resources);
    }
}
