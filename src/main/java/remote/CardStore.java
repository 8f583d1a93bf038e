package remote;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import payment.SavedCard;

/**
 * The passenger's saved cards, grouped by title (a card saved more than once shares one title).
 * updates emits the groups after each change; cards is this store, under the name the payment
 * screens read it by.
 */
public final class CardStore {
    public final LinkedHashMap<String, List<SavedCard>> cardsByTitle = new LinkedHashMap<>();
    public final BehaviorSubject<Collection<List<SavedCard>>> updates = BehaviorSubject.create();
    public final CardStore cards = this;
    /** The same stream as updates, under the name the saved cards screens read it by. */
    public final BehaviorSubject<Collection<List<SavedCard>>> cardsObservable = updates;

    /** Adds the card to the group of its title. */
    public void add(SavedCard card) {
        cardsByTitle.computeIfAbsent(card.getTitle(), title -> new ArrayList<>()).add(card);
        updates.onNext(getCards());
    }

    /** Drops the card from the group of its title, and the group when it is left empty. */
    public void remove(SavedCard card) {
        List<SavedCard> group = cardsByTitle.get(card.getTitle());
        if (group != null && group.remove(card) && group.isEmpty()) {
            cardsByTitle.remove(card.getTitle());
        }
        updates.onNext(getCards());
    }

    /** The groups, in the order their titles were first added; each group holds at least one card. */
    public Collection<List<SavedCard>> getCards() {
        return new ArrayList<>(cardsByTitle.values());
    }
}
