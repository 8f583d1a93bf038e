package fallback;

import app.storage.PreferenceStore;

import java.util.Collections;
import java.util.List;

/**
 * Server urls received by push, held in memory and saved in preferences under
 * "fallbackUrlsFromPushV2" (one url a line).
 */
public final class FallbackUrls {
    public static final String KEY = "fallbackUrlsFromPushV2";

    /** The app's list, once it is loaded; null before. */
    public static volatile FallbackUrls instance;

    public final PreferenceStore preferences;
    public volatile List<String> urls = Collections.emptyList();

    public FallbackUrls(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /** Writes urls to preferences; an empty list removes the key. */
    public void save() {
        List<String> current = urls;
        if (current == null || current.isEmpty()) {
            preferences.remove(KEY);
        } else {
            preferences.putString(KEY, String.join("\n", current));
        }
    }
}
