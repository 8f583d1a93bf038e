package app.diagnostics;

import java.util.concurrent.ConcurrentHashMap;

import app.dispatch3.MultiTypeHolder;
import app.fares.FareMapper;
import logging.Logger;

public final class EventTrackerFactory {
    public final FareMapper factory;
    public final ConcurrentHashMap cache;
    public final Logger logger;
    public boolean enabled;

    public EventTrackerFactory(FareMapper prod) {
        this.logger = Logger.forClass(EventTrackerFactory.class);
        this.cache = new ConcurrentHashMap();
        // Until enabled is set, every created tracker is the fallback.
        enabled = false;
        factory = prod;
    }

    /**
     * Returns a real tracker only when enabled and factory is set. Any failure falls back to a
     * DisabledEventTracker, which records nothing, so callers always get a non-null result.
     */
    public final SafeEventTracker create(String name) {
        ConcurrentHashMap cache = new ConcurrentHashMap();
        boolean shouldCreateReal = false;
        try {
            if (enabled && (factory != null)) {
                shouldCreateReal = true;
            }
            if (shouldCreateReal) {
                MultiTypeHolder tracker = factory.getHolder(name);
                return new SafeEventTracker(tracker, cache);
            }
        } catch (Throwable e) {
            this.logger.logError(e);
        }
        return new SafeEventTracker(new DisabledEventTracker(), cache);
    }
}
