package app.remoteconfig;

import app.config.RemoteConfigHolder;
import app.storage.PreferenceStore;

import io.reactivex.rxjava3.core.Completable;

/**
 * The state of the remote config fetch (app.config.LazyResultSupplier kind 7): where the config
 * comes from, the store holding the "remoteConfigNeedFetch" flag, and the fetch in progress that
 * concurrent callers share. cache is guarded by this object.
 */
public final class FetchState {
    public final RemoteConfigHolder source;
    public final PreferenceStore store;
    /** The running fetch, or null when none is running. */
    public Completable cache;

    public FetchState(RemoteConfigHolder source, PreferenceStore store) {
        this.source = source;
        this.store = store;
    }
}
