package app.topup;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** The top-up screen as its openers read it: the card (or coupon) picked there. */
public abstract class TopUpView extends OrderScreen {
    /** The item picked on the screen; null until one is picked. */
    public Object selectedCard;

    protected TopUpView(ScreenContext resources) {
        super(resources);
    }
}
