package app.timesync;

import app.logging.EventTracker;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The range [min, max] in which the server clock's offset from the local clock (server minus
 * local, in ms) is known to lie. It starts empty (min > max); measurements narrow it.
 */
public final class TimeSyncer {
    public final EventTracker logger = EventTracker.forClass(TimeSyncer.class);
    public long min = 1L;
    public long max = 0L;
    /** Whether the range holds a value. */
    public final BehaviorSubject<Boolean> validSubject = BehaviorSubject.createDefault(false);

    /** The best estimate of the offset: the middle of the range, or 0 while it is empty. */
    public synchronized long delta() {
        return min <= max ? min + (max - min) / 2 : 0L;
    }

    /** The server's time now, by the estimate. */
    public long serverTime() {
        return System.currentTimeMillis() + delta();
    }
}
