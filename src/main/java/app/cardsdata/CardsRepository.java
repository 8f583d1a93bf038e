package app.cardsdata;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import remote.CardStore;

/** The saved cards screens' view of the passenger's saved cards, kept in a CardStore. */
public final class CardsRepository {
    public final CardStore store;
    /** The server's card calls, run after an operation on a saved card; set where the graph is built. */
    public app.cards.CardService cardService;

    public CardsRepository(CardStore store) {
        this.store = store;
    }

    /** The saved cards grouped by title, as the store has them now. */
    public Collection getCards() {
        return store.getCards();
    }

    /** The cards saved under the given title (the id the card list shows); none when there are none. */
    public List findCards(String id) {
        List cards = store.cardsByTitle.get(id);
        return cards != null ? cards : Collections.emptyList();
    }
}
