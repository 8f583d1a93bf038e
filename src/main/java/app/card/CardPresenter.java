package app.card;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;

/** A card details screen as its openers read it: the card confirmed there. */
public abstract class CardPresenter extends OrderScreen {
    /** The card confirmed on the screen; null until one is confirmed. */
    public Object selectedCard;

    protected CardPresenter(ScreenContext resources) {
        super(resources);
    }
}
