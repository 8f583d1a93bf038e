package paymentcards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/** The passenger's saved payment cards, kept in a cache by card id (remote.CardStore, the app's saved cards, is one). */
public class CardStore {
    public final Cache cache = new Cache();

    /** The cached cards grouped by card type, in the order their types were first seen. */
    public Collection<List<Card>> groups() {
        LinkedHashMap<Object, List<Card>> byType = new LinkedHashMap<>();
        for (Card card : cache.cards.values()) {
            byType.computeIfAbsent(((CardDetails) card.details).type, type -> new ArrayList<>()).add(card);
        }
        return byType.values();
    }

    /** The types of the cached cards with that id; empty when none is cached. */
    public java.util.HashSet<Object> cardsWith(String id) {
        java.util.HashSet<Object> types = new java.util.HashSet<>();
        Card card = cache.cards.get(id);
        if (card != null) {
            types.add(((CardDetails) card.details).type);
        }
        return types;
    }

    /** The cards by id, in the order they were added. */
    public static final class Cache {
        public final LinkedHashMap<String, Card> cards = new LinkedHashMap<>();
    }
}
