package app.storage;

import android.content.SharedPreferences;
import app.places.LocalStorage;

/** A map kept in local storage under one name; values are converted by the map's codec. */
public final class PersistentMaps {
    private final SharedPreferences preferences;
    private final StorageFactories codec;

    private PersistentMaps(SharedPreferences preferences, StorageFactories codec) {
        this.preferences = preferences;
        this.codec = codec;
    }

    public static PersistentMaps open(LocalStorage storage, String name, StorageFactories codec) {
        return new PersistentMaps(storage.open(name), codec);
    }

    /** The value under key, or null when there is none. */
    public Object get(String key) {
        String stored = preferences.getString(key, null);
        return stored == null ? null : codec.decode(stored);
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, codec.encode(value)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
