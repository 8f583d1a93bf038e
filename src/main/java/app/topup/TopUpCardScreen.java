package app.topup;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;

/** Tops up with a card: the order the top-up is for and, when there is one, the order before it. */
public final class TopUpCardScreen extends OrderScreen {
    /** The id of the order the top-up is for. */
    public final Card card;
    /** The id of the trip's previous order, or null. */
    public final Card previousCard;

    public TopUpCardScreen(ScreenContext resources, Card card, Card previousCard) {
        super(resources);
        this.card = card;
        this.previousCard = previousCard;
    }
}
