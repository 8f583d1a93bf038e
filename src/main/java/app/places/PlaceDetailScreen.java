package app.places;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;
import app.registry.PaymentDetails;

/** Details screen opened for a card together with its payment details. */
public final class PlaceDetailScreen extends app.card.CardPresenter {
    public final Card card;
    public final PaymentDetails details;

    public PlaceDetailScreen(ScreenContext resources, Card card, PaymentDetails details) {
        super(resources);
        this.card = card;
        this.details = details;
    }
}
