package repository;

import stores.CardStore;

/** The saved payment cards' store, as the checkout reads it. */
public final class CardStoreRepository {
    public final CardStore store;

    public CardStoreRepository(CardStore store) {
        this.store = store;
    }
}
