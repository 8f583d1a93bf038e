package app.diagnostics;

import io.reactivex.rxjava3.core.Single;

import logging.Logger;

/** Fetches remote config values from its source, logging the start, the failure or the outcome (RemoteConfigCallback). */
public final class RemoteConfigManager {
    /** A logging.Logger. */
    public final Object logger;
    /** A RemoteConfigSource. */
    public final Object source;

    public RemoteConfigManager(RemoteConfigSource source) {
        this.source = source;
        this.logger = Logger.forClass(RemoteConfigManager.class);
    }

    /** Runs the given fetch of the source now, logged; emits whether new values were fetched. */
    public Single fetch(Single fetch) {
        return fetch
                .doOnSubscribe(new RemoteConfigCallback(this, 0))
                .doOnError(new RemoteConfigCallback(this, 1))
                .doOnSuccess(new RemoteConfigCallback(this, 2));
    }
}
