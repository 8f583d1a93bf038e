package stores;

import keyed.KeyedEntry;
import payment.AppSettings;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Matches the map entries whose settings belong to the given card. mode tells which store the
 * entries come from (0 payment, 1 wallet, 2 address, 3 link: KeyedEntry values; 4 composite: maps
 * of KeyedEntry values, matched when any inner entry belongs to the card).
 */
public final class RemovePredicate implements Predicate {
    public final Object card;
    public final int mode;

    public RemovePredicate(Object card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public boolean test(Object obj) {
        Object value = ((Map.Entry) obj).getValue();
        if (mode == 4) {
            for (Object inner : ((Map) value).values()) {
                if (belongs(inner)) {
                    return true;
                }
            }
            return false;
        }
        return belongs(value);
    }

    private boolean belongs(Object entry) {
        return Objects.equals(((AppSettings) ((KeyedEntry) entry).settings).card, card);
    }
}
