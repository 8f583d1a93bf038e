package remote;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import payment.AppSettings;
import payment.SavedCard;

/**
 * The passenger's saved cards, grouped by title (a card saved more than once shares one title).
 * updates emits the groups after each change; cards is this store, under the name the payment
 * screens read it by. The order's card checks read it too, as the paymentcards.CardStore it is: each
 * card by its id, with its type, whether it is the one picked to pay with, and its expiry.
 */
public final class CardStore extends paymentcards.CardStore {
    public final LinkedHashMap<String, List<SavedCard>> cardsByTitle = new LinkedHashMap<>();
    public final BehaviorSubject<Collection<List<SavedCard>>> updates = BehaviorSubject.create();
    public final CardStore cards = this;
    /** The same stream as updates, under the name the saved cards screens read it by. */
    public final BehaviorSubject<Collection<List<SavedCard>>> cardsObservable = updates;
    /** The card (its app.model.Card) the passenger picked to pay with; null until one is picked. */
    private Object picked;

    /** Adds the card to the group of its title. */
    public void add(SavedCard card) {
        cardsByTitle.computeIfAbsent(card.getTitle(), title -> new ArrayList<>()).add(card);
        cache.cards.put(((AppSettings) card.getSettings()).id, checked(card));
        updates.onNext(getCards());
    }

    /** Drops the card from the group of its title, and the group when it is left empty. */
    public void remove(SavedCard card) {
        List<SavedCard> group = cardsByTitle.get(card.getTitle());
        if (group != null && group.remove(card) && group.isEmpty()) {
            cardsByTitle.remove(card.getTitle());
        }
        cache.cards.remove(((AppSettings) card.getSettings()).id);
        updates.onNext(getCards());
    }

    /** The groups, in the order their titles were first added; each group holds at least one card. */
    public Collection<List<SavedCard>> getCards() {
        return new ArrayList<>(cardsByTitle.values());
    }

    /** Marks the card (its app.model.Card) the passenger picked to pay with as the preferred one. */
    public void pick(Object card) {
        picked = card;
        getCards().forEach(group -> group.forEach(saved -> cache.cards.put(((AppSettings) saved.getSettings()).id,
                checked(saved))));
    }

    /**
     * The saved card as the order's checks read it: its type, whether it is the one picked, and its
     * expiry (a card without one never expires).
     */
    private paymentcards.Card checked(SavedCard card) {
        AppSettings settings = (AppSettings) card.getSettings();
        paymentcards.CardDetails details = new paymentcards.CardDetails(settings.cardType,
                settings.card != null && settings.card.equals(picked));
        return settings.expiryMonth == null ? new paymentcards.Card(settings.id, details, 12, 9999)
                : new paymentcards.Card(settings.id, details, Integer.parseInt(settings.expiryMonth),
                        2000 + Integer.parseInt(settings.expiryYear));
    }
}
