package app.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Saved settings as key/value pairs. */
public class Settings {
    public final Map<String, ?> values;

    public Settings(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** Settings with no saved values. */
    public static Settings defaultSettings() {
        return new Settings(Collections.emptyMap());
    }
}
