package app.prefs;

import app.storage.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Maps kept in a preference as one JSON object. */
public final class PreferenceMaps {
    private PreferenceMaps() {
    }

    /** The map stored under key, as a new map; the default's map when nothing (or no valid JSON) is stored. */
    public static Map<String, Object> readMap(PreferenceStore store, String key, MapDefaults defaults) {
        String stored = store.getString(key);
        if (stored == null || stored.isEmpty()) {
            return (Map<String, Object>) defaults.get();
        }
        try {
            JSONObject json = new JSONObject(stored);
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, json.get(name));
            }
            return map;
        } catch (JSONException e) {
            return (Map<String, Object>) defaults.get();
        }
    }
}
