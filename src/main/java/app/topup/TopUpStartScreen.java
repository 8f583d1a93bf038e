package app.topup;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The first screen of a wallet top-up, opened from the bottom. */
public final class TopUpStartScreen extends OrderScreen {
    public TopUpStartScreen(ScreenContext resources) {
        super(resources);
    }
}
