package cards;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

/** The passenger's saved cards (payment.SavedCard) and their display names, published on change. */
public final class CardRepository {
    public final State state = new State();

    /** Keeps a saved card under its id with its display name, and publishes all cards. */
    public void save(Object id, Object card, String label) {
        state.cards.put(id, card);
        state.cardsById.put(id, card);
        if (label != null) {
            state.labels.put(id, label);
        } else {
            state.labels.remove(id);
        }
        state.updates.onNext(state.cards.values());
    }

    /** Marks the card (its id) the passenger picked to pay with as the selected one, and publishes all cards. */
    public void select(Object id) {
        state.selected = id;
        state.updates.onNext(state.cards.values());
    }

    /** The saved cards by id. */
    /** The card to pay with out of the given card ids: the first one saved here (a payment.SavedCard); null when none is. */
    public payment.SavedCard selectCard(java.util.List ids) {
        if (ids != null) {
            for (Object id : ids) {
                Object card = state.cardsById.get(id);
                if (card != null) {
                    return (payment.SavedCard) card;
                }
            }
        }
        return null;
    }

    public static final class State {
        public final Map<Object, Object> cards = new HashMap<>();
        public final Map<Object, Object> cardsById = new HashMap<>();
        public final Map<Object, Object> labels = new HashMap<>();
        public final BehaviorSubject<Object> updates = BehaviorSubject.create();
        /** The id of the card picked to pay with; null until one is picked. */
        public Object selected;
    }
}
