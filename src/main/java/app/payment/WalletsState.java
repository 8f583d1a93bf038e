package app.payment;

import java.util.Collection;

/**
 * What the wallet screen lists: the passenger's wallets (checkout.CardOption), the wallet cards
 * that have items of their own, and whether the passenger has saved cards at all.
 */
public final class WalletsState {
    public final Collection wallets;
    public final Collection cardsWithItems;
    public final boolean hasCards;

    public WalletsState(Collection wallets, Collection cardsWithItems, boolean hasCards) {
        this.wallets = wallets;
        this.cardsWithItems = cardsWithItems;
        this.hasCards = hasCards;
    }
}
