package prefs;

import app.storage.PreferenceStore;

import java.util.HashMap;

/** Maps kept in preferences as JSON text. */
public final class MapPrefs {
    private MapPrefs() {
    }

    /** The map stored under key; empty when nothing is stored or the text cannot be read. */
    public static HashMap getMap(PreferenceStore preferences, String key, MapDeserializer deserializer) {
        String text = preferences.getString(key);
        if (text == null || text.isEmpty()) {
            return new HashMap();
        }
        try {
            return deserializer.read(text);
        } catch (Exception e) {
            return new HashMap();
        }
    }
}
