package app.topup;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** A top-up message: a title and a text shown to the passenger. */
public final class TopUpMessageScreen extends OrderScreen {
    public final String title;
    public final String message;

    public TopUpMessageScreen(ScreenContext resources, String title, String message) {
        super(resources);
        this.title = title;
        this.message = message;
    }
}
