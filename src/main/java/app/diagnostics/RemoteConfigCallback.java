/*
 * Serves as three fetch callbacks chosen by type: 0 logs that a fetch is starting, 1 wraps and
 * logs a fetch error, and any other value logs the Boolean fetch result.
 */
package app.diagnostics;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

public final class RemoteConfigCallback implements Consumer {
    public final RemoteConfigManager manager;
    public final int type;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager, int type) {
        this.type = type;
        this.manager = remoteConfigManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Disposable disposable = (Disposable) obj;
                ((Logger) this.manager.logger).logInfo("Fetching values from remote config...");
                break;
            case 1:
                Throwable error = (Throwable) obj;
                // Wrapping adds a fixed message while keeping the original error as the cause.
                RuntimeException wrapped = new RuntimeException("Error on fetching remote config.", error);
                ((Logger) this.manager.logger).logError(wrapped);
                break;
            default:
                Boolean result = (Boolean) obj;
                RemoteConfigManager remoteConfigManager = this.manager;
                // Because of unboxing, a null result throws here before anything is logged.
                boolean fetched = result;
                Logger logger = (Logger) remoteConfigManager.logger;
                // Nothing new fetched and the last fetch is older than one hour
                if (!fetched && ((RemoteConfigSource) remoteConfigManager.source).getLastFetchTime() < System.currentTimeMillis() - 3600000L) {
                    logger.logError(new IllegalStateException("Force fetch was requested, but new values were not fetched."));
                }
                logger.logInfo("Fetched new values: " + result);
                break;
        }
    }
}
