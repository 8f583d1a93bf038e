/*
 * Gives wall-clock milliseconds since the epoch, which jump if system time changes.
 */
package time;

/** The wall clock. */
public final class TimeSource {
    private TimeSource() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
