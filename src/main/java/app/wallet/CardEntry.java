package app.wallet;

import java.util.List;

import app.model.Card;

/** A card (by its id) with the items offered on it. */
public final class CardEntry {
    public final Card card;
    public final List items;

    public CardEntry(Card card, List items) {
        this.card = card;
        this.items = items;
    }
}
