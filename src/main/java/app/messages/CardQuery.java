package app.messages;

import app.model.Card;

/** Asks the card service about one wallet: the card (id) it concerns. */
public final class CardQuery {
    public Card card;
}
