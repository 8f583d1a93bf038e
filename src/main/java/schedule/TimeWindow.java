package schedule;

/** A tariff's hours: it may be ordered for pickup times from start to end (milliseconds, inclusive). */
public final class TimeWindow {
    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(long time) {
        return time >= start && time <= end;
    }
}
