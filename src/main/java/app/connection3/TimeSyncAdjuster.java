/*
 * Narrows the client's time sync window, then reports whether it moved. Under the syncer's lock,
 * the new range runs from upperBound minus lowerBound to upperBound. An empty or non-overlapping
 * stored window is replaced, otherwise it shrinks to the overlap. The lock also covers logging and
 * validity; onTimeSyncUpdated runs outside it.
 */
package app.connection3;

import app.connection.ApiService;
import app.timesync.TimeSyncer;

import io.reactivex.rxjava3.functions.Action;

public final class TimeSyncAdjuster implements Action {
    public final ApiService client;
    public final long lowerBound, upperBound;

    public TimeSyncAdjuster(ApiService client, long lowerBound, long upperBound) {
        this.client = client;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final void run() {
        ApiService client = this.client;
        long upperBound = this.upperBound;
        TimeSyncer timeSyncer = client.timeSyncer;
        // Without a syncer, nothing is adjusted and the client is not notified.
        if (timeSyncer != null) {
            long min = upperBound - this.lowerBound;
            boolean changed;
            synchronized (timeSyncer) {
                // A negative lowerBound triggers this: lowerBound -5 and upperBound 100 give min
                // 105, which throws.
                if (min > upperBound) {
                    throw new RuntimeException("min > max");
                }
                long currentMin = timeSyncer.min;
                if (currentMin > timeSyncer.max) {
                    // the stored range is empty, so the new one replaces it
                    timeSyncer.min = min;
                    timeSyncer.max = upperBound;
                    changed = true;
                } else {
                    long low = Math.max(currentMin, min);
                    long high = Math.min(timeSyncer.max, upperBound);
                    // Stored 10..50 and new 30..80 give 30..50 with changed true; repeating the
                    // same range leaves the values equal and changed false.
                    if (low <= high) {
                        // narrow the stored range to its overlap with the new one
                        changed = timeSyncer.min != low || timeSyncer.max != high;
                        if (changed) {
                            timeSyncer.min = low;
                            timeSyncer.max = high;
                        }
                    } else {
                        // Disjoint ranges, such as stored 10..20 and new 30..40, replace the
                        // window outright.
                        timeSyncer.min = min;
                        timeSyncer.max = upperBound;
                        changed = true;
                    }
                }
                timeSyncer.logger.debug("TimeSyncer.adjustRanges({},{}); Delta = {}", min, upperBound, timeSyncer.delta());
                timeSyncer.validSubject.onNext(timeSyncer.min <= timeSyncer.max);
            }
            client.onTimeSyncUpdated(changed);
        }
    }
}
