package config;

import java.util.Collections;
import java.util.Map;

/** A company's tariff settings, merged from its own and its region's, by key. */
public final class MergedConfig {
    public final Map<String, Object> values;

    public MergedConfig(Map<String, Object> values) {
        this.values = values == null ? Collections.emptyMap() : values;
    }

    /** The setting under key, or null. */
    public Object get(String key) {
        return values.get(key);
    }
}
