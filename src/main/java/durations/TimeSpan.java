/*
 * Holds a non-negative count of seconds as a value, compared and hashed by that count.
 */
package durations;

/** A length of time, in whole seconds. */
public final class TimeSpan {
    public final long seconds;

    public TimeSpan(long seconds) {
        // Zero is accepted; any negative count throws, so seconds is never below zero.
        if (seconds < 0) {
            throw new IllegalArgumentException("Negative time span: " + seconds);
        }
        this.seconds = seconds;
    }

    public long toMillis() {
        // Example: 90 seconds gives 90000 milliseconds.
        return seconds * 1000L;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeSpan && ((TimeSpan) other).seconds == seconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds);
    }

    @Override
    public String toString() {
        return seconds + "s";
    }
}
