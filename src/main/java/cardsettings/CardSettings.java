package cardsettings;

import keyed.KeyedEntry;

/** A stored card settings entry. */
public final class CardSettings extends KeyedEntry {
    public CardSettings(Object settings) {
        super(settings);
    }
}
