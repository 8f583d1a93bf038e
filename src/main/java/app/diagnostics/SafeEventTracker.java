/*
 * Wraps an EventTracker so that any Throwable from it is logged instead of reaching the caller,
 * and turns a null string value into a removal. The cache map comes from the creator, and
 * EventTrackerFactory hands the same map to every tracker it makes.
 */
package app.diagnostics;


import java.util.Map;

import app.dispatch.MapEntryAction;
import logging.Logger;

public final class SafeEventTracker {

    public final EventTracker tracker;
    public final Map cache;
    public final Logger logger = Logger.forClass(SafeEventTracker.class);

    public SafeEventTracker(EventTracker eventTracker, Map map) {
        this.tracker = eventTracker;
        this.cache = map;
    }

    public final void putLong(String key, long value) {
        try {
            this.tracker.putLong(key, value);
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    public final void putString(String key, String value) {
        try {
            EventTracker eventTracker = this.tracker;
            if (value != null) {
                eventTracker.putString(key, value);
            } else {
                eventTracker.remove(key);
            }
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    public final void log(String message) {
        try {
            this.tracker.log(message);
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    /**
     * Entries in cache are visited with MapEntryAction 16 before the tracker stops. If that visit
     * throws, tracker.stop is skipped and only the error is logged.
     */
    public final void stop() {
        Map map = this.cache;
        try {
            if (!map.isEmpty()) {
                map.forEach(new MapEntryAction(this, 16));
            }
            this.tracker.stop();
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }
}
