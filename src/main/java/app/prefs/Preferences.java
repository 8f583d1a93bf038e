package app.prefs;

import app.store.ObservableStore;

/** Typed reads of a string preference store. */
public final class Preferences {
    public final ObservableStore store;

    public Preferences(ObservableStore store) {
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
