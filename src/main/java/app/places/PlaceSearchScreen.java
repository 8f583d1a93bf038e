package app.places;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;

/** Place search screen; card is the card it is opened for, or null. */
public final class PlaceSearchScreen extends app.expiry.ExpiryPresenter {
    public final Card card;

    public PlaceSearchScreen(ScreenContext resources, Card card) {
        super(resources);
        this.card = card;
    }
}
