// Stand-in for Firebase Remote Config (not served here): nothing is fetched, every key answers from its defaults.
package app.config;

import app.diagnostics.RemoteConfigSource;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Map;

/** Remote config that answers from its defaults (none fetched): a key without a default reads as null. */
public final class DefaultRemoteConfig implements RemoteConfigSource {
    public final Map<String, String> defaults = new HashMap<>();

    @Override
    public Single fetchAsync() {
        return Single.just(false);
    }

    @Override
    public long getLastFetchTime() {
        return 0;
    }

    @Override
    public String getString(String key) {
        return defaults.get(key);
    }
}
