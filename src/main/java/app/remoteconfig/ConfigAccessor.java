package app.remoteconfig;

import app.config.RemoteConfigHolder;

import io.reactivex.rxjava3.core.Observable;

/** Remote config as the url manager reads it: the holder, and a stream that emits when new values were fetched. */
public final class ConfigAccessor {
    public final RemoteConfigHolder holder;
    public final Observable changes;

    public ConfigAccessor(RemoteConfigHolder holder, Observable changes) {
        this.holder = holder;
        this.changes = changes;
    }
}
