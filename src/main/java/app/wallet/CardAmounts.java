package app.wallet;

import java.util.List;

import app.model.Card;

/** A card (by its id) with the amounts of money (model.Money) held on it. */
public final class CardAmounts {
    public final Card card;
    public final List amounts;

    public CardAmounts(Card card, List amounts) {
        this.card = card;
        this.amounts = amounts;
    }
}
