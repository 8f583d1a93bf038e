package app.dispatch5;

import java.util.List;

import paymentcards.CardStore;

/**
 * Which saved cards fit an order: the passenger's card store (a paymentcards.CardStore) to look
 * cards up in, and, for the add-card flow, the card types the order's tariffs accept and the
 * quote's offers the new card is added for.
 */
public final class CardLookup {
    public final Object cardStore;
    public final List tariffs;
    public final List offers;

    /** A lookup in the saved cards of cardStore. */
    public CardLookup(CardStore cardStore) {
        this.cardStore = cardStore;
        this.tariffs = null;
        this.offers = null;
    }

    /** What a card to be added must fit: the accepted card types and the quote's offers. */
    public CardLookup(List tariffs, List offers) {
        this.cardStore = null;
        this.tariffs = tariffs;
        this.offers = offers;
    }
}
