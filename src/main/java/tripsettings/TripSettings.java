package tripsettings;

import keyed.KeyedEntry;

/** A stored trip settings entry. */
public final class TripSettings extends KeyedEntry {
    public TripSettings(Object settings) {
        super(settings);
    }
}
