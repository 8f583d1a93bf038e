/*
 * Defines string key-value storage; readString and removeKey simply delegate to getString and
 * remove.
 */
package app.storage;

public interface PreferenceStore {
    String getString(String key);

    void clear();

    void remove(String key);

    void putString(String key, String value);

    default String readString(String key) {
        return getString(key);
    }

    default void removeKey(String key) {
        remove(key);
    }
}
