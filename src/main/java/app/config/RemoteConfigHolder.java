package app.config;

import app.diagnostics.RemoteConfigManager;
import app.diagnostics.RemoteConfigSource;

import io.reactivex.rxjava3.core.Single;

/** The app's remote config: its source, the manager that fetches it, and the tracker factory that times fetches. */
public final class RemoteConfigHolder {
    /** An EventTrackerFactory (LazyResultSupplier kind 6 times the fetch with it). */
    public final Object factory;
    /** A RemoteConfigSource. */
    public final Object source;
    public final RemoteConfigManager config;

    public RemoteConfigHolder(RemoteConfigSource source, Object factory) {
        this.source = source;
        this.factory = factory;
        this.config = new RemoteConfigManager(source);
    }

    public long getLastFetchTime() {
        return ((RemoteConfigSource) source).getLastFetchTime();
    }

    /** Fetches the values now, timed by a "remote_config_fetching" trace (LazyResultSupplier kind 6); emits whether new values were fetched. */
    public Single fetchConfig() {
        return config.fetch(Single.defer(new LazyResultSupplier(this, 6)));
    }

    public String getString(String key) {
        return ((RemoteConfigSource) source).getString(key);
    }
}
