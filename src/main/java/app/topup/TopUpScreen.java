package app.topup;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

import java.util.List;

/** Top-up screen opened with the items (coupons, wallet methods) it offers. */
public final class TopUpScreen extends TopUpView {
    public final List items;

    public TopUpScreen(ScreenContext resources, List items) {
        super(resources);
        this.items = items;
    }
}
