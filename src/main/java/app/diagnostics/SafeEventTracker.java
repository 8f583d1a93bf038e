/*
 * Wraps an EventTracker so that each call catches any Throwable and logs it instead of passing it
 * to the caller. Values given to recordAttribute wait in cache until stop applies them and then
 * stops the tracker. recordLong keeps running totals in counters and sends the new total on each
 * call.
 */
package app.diagnostics;


import java.util.Map;

import app.dispatch.MapEntryAction;
import logging.Logger;

public final class SafeEventTracker {

    public final EventTracker tracker;
    public final Map cache;
    public final Logger logger = Logger.forClass(SafeEventTracker.class);
    public final Map<String, Long> counters = new java.util.HashMap<>();

    public SafeEventTracker(EventTracker eventTracker, Map map) {
        this.tracker = eventTracker;
        this.cache = map;
    }

    /**
     * Writes straight to the tracker without updating counters, so a later recordLong for this key
     * sends the counters total, not this value.
     */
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

    /** Keeps the attribute until stop, which puts all cached attributes on the tracker. */
    public final void recordAttribute(String key, String value) {
        try {
            this.cache.put(key, value);
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    /** Adds delta to the metric's running total and puts the total on the tracker. */
    public final void recordLong(String key, long delta) {
        try {
            // merge starts a key at delta or adds delta to its total: recording 3 and then 4 sends
            // 3, then 7.
            long total = this.counters.merge(key, delta, Long::sum);
            this.tracker.putLong(key, total);
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    /** Starts the metric at 0, so it is reported even when nothing is added to it. */
    public final void recordEvent(String key) {
        recordLong(key, 0L);
    }

    public final void log(String message) {
        try {
            this.tracker.log(message);
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }

    public final void stop() {
        Map map = this.cache;
        try {
            // The cached entries are applied before tracker.stop in the same try, so an exception
            // while applying them means stop is not called.
            if (!map.isEmpty()) {
                map.forEach(new MapEntryAction(this, 16));
            }
            this.tracker.stop();
        } catch (Throwable th) {
            this.logger.logError(th);
        }
    }
}
