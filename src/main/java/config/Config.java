package config;

import java.util.Collections;
import java.util.Map;

/** Settings by key: the defaults and the overrides laid over them. */
public final class Config {
    public final Map<String, Object> defaults;
    public final Map<String, Object> overrides;

    public Config(Map<String, Object> defaults, Map<String, Object> overrides) {
        this.defaults = defaults == null ? Collections.emptyMap() : defaults;
        this.overrides = overrides == null ? Collections.emptyMap() : overrides;
    }
}
