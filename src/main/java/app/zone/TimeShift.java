package app.zone;

/**
 * Keeps a picked time on the same wall-clock reading when the device's UTC offset changes: it
 * remembers the offset it last adjusted to (at first the offset when the class loaded).
 */
public final class TimeShift {
    private static long lastOffset = TimeZones.currentOffset();

    private TimeShift() {
    }

    /** The time moved by the change from the last offset to this one; the same time when the offset is unchanged. */
    public static synchronized long adjust(long time, long offset) {
        long shifted = time + (lastOffset - offset);
        lastOffset = offset;
        return shifted;
    }
}
