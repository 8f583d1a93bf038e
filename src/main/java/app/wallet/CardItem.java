package app.wallet;

import app.model.Card;

/** A row of the wallet's card list: the card it shows. */
public final class CardItem {
    public final Card card;

    public CardItem(Card card) {
        this.card = card;
    }
}
