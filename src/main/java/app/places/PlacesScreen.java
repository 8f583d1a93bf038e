package app.places;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;

/** Places list screen; card is the card it is opened for, or null. */
public final class PlacesScreen extends app.profile.ProfilePresenter {
    public final Card card;

    public PlacesScreen(ScreenContext resources, Card card) {
        super(resources);
        this.card = card;
    }
}
