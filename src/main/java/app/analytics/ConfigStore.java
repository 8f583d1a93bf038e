package app.analytics;

import cache.BoundedCache;

import com.google.android.gms.internal.measurement.S0_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement configs of the apps by app key (configsByApp), and the lookups made from them
 * (lookupCache, at most 20, made on a miss by KeyedEntryLookup).
 */
public final class ConfigStore {
    public final Map<String, S0_2> configsByApp = new HashMap<>();
    public final BoundedCache lookupCache = new KeyedEntryLookup(this);
    public boolean ready;

    /** Marks the store ready to be read; the configs are those put in configsByApp. */
    public void ensureReady() {
        ready = true;
    }

    /** Keeps the lookup of the app's config under its key. */
    public void applyConfig(String appKey, S0_2 config) {
        lookupCache.put(appKey, new w_2(appKey, config));
    }

    /** Applies the config stored for the app, if there is one. */
    public void loadConfig(String appKey) {
        S0_2 config = configsByApp.get(appKey);
        if (config != null) {
            applyConfig(appKey, config);
        }
    }
}
