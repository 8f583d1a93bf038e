package app.model2;

import keyed.KeyedEntry;

/** A stored link settings entry. */
public final class LinkSettings extends KeyedEntry {
    public LinkSettings(Object settings) {
        super(settings);
    }
}
