package app.payment;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** A screen that shows one text, set before it is shown. */
public final class TextPresenter extends OrderScreen {
    /** The text shown, or null. */
    public String text;

    public TextPresenter(ScreenContext resources) {
        super(resources);
    }
}
