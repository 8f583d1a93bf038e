package app.expiry;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** A wallet screen as its openers read it: the expiry entered there. */
public abstract class ExpiryPresenter extends OrderScreen {
    /** The expiry entered on the screen; null until it is entered. */
    public Object expiry;

    protected ExpiryPresenter(ScreenContext resources) {
        super(resources);
    }
}
