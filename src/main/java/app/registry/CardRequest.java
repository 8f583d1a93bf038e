package app.registry;

import app.model.Card;

/** Asks the server to take a payment with a saved card; repeated marks a request sent again. */
public final class CardRequest {
    public Card card;
    public boolean repeated;
}
