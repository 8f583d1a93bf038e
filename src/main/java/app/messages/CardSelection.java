package app.messages;

import app.model.Card;

/** The card chosen for a payment. */
public final class CardSelection {
    public Card card;
}
