package app.prefs;

import app.store.ObservableStore;

/**
 * Typed reads of a string preference store: a store by key as the profile's (ProfileStore), which the checkout's
 * onboarding storage is read through (the wallet onboarding's key) and written through.
 */
public final class Preferences extends app.passenger.events.ProfileStore {
    public final ObservableStore store;

    public Preferences(ObservableStore store) {
        super(store);
        this.store = store;
    }

    /** The value under key; def when it is missing. */
    public String getString(String key, String def) {
        String value = store.getString(key);
        return value != null ? value : def;
    }

    /** The value under key as an int; def when it is missing or not a number. */
    public int getInt(String key, int def) {
        String value = store.getString(key);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
