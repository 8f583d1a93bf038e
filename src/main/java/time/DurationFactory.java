package time;

import durations.TimeSpan;

/** Builds time spans. */
public final class DurationFactory {
    private DurationFactory() {
    }

    /** A span of the given number of seconds. */
    public static TimeSpan of(long seconds) {
        return new TimeSpan(seconds);
    }
}
