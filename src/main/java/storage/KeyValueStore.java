/*
 * A HashMap keyed by string in which putting null deletes the key, so get returns null for both a
 * missing key and a cleared one.
 */
package storage;

import java.util.HashMap;

/** Values saved under string keys. */
public class KeyValueStore {
    public final HashMap<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
