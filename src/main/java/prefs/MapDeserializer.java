package prefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Kind 1 reads a JSON object of string keys and whole-number values (such as times in ms) into a HashMap of Long. */
public final class MapDeserializer {
    public final int kind;

    public MapDeserializer(int kind) {
        this.kind = kind;
    }

    public HashMap read(String text) throws JSONException {
        HashMap map = new HashMap();
        JSONObject json = new JSONObject(text);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.getLong(key));
        }
        return map;
    }
}
