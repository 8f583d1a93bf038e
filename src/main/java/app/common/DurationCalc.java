package app.common;

/** Durations of a scheduled order. */
public final class DurationCalc {
    private DurationCalc() {
    }

    /**
     * How long from now until a scheduled time, in ms; 0 when it has passed. The time is the
     * pickup's local clock time in ms and offset that zone's offset from UTC in ms.
     */
    public static long calculate(long scheduledTime, long offset) {
        long delay = scheduledTime - offset - TimeUtils.now();
        return Math.max(0L, delay);
    }
}
