package app.cardsdata;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

import payment.AppSettings;
import payment.SavedCard;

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

    /** The server link card requests go over; set where the graph is built. */
    public api.ApiClient link;

    /**
     * Asks the server to delete the saved card (DeleteCardRequest, by the id it saved it under) and gives its answer's
     * OperationResult; the card leaves the store when the server deleted it (OK).
     */
    public Single delete(SavedCard card) {
        return link.request(new app.messages.DeleteCardRequest(((AppSettings) card.getSettings()).id)).observeOn(app.rx.MainSchedulers.mainThread)
                .map(answer -> ((app.messages.DeleteCardResponse) answer).result)
                .doOnSuccess(result -> { if (result == app.registry.OperationResult.OK) store.remove(card); });
    }

    /** The cards saved under the given title (the id the card list shows); none when there are none. */
    public List findCards(String id) {
        List cards = store.cardsByTitle.get(id);
        return cards != null ? cards : Collections.emptyList();
    }
}
