package storage;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared preferences that can be watched: a subject per watched key (made on first watch) gets
 * each new value as an Optional; writes go through editor.
 */
public final class ObservablePreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final Map<String, Object> subjects = new ConcurrentHashMap<>();

    public ObservablePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }
}
