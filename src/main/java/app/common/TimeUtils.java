package app.common;

/** Time helpers of the order draft. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time, ms since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
