package app.time;

/**
 * The bounds of a preorder time: from minOffset to maxOffset after the provider's reference time,
 * both rounded up to the picker's step of five minutes.
 */
public final class TimeCalculator {
    /** The picker's step (its minutes wheel moves by five). */
    public static final long step = 5 * 60_000L;
    /** The earliest pick, after the reference time (the same lead the picker starts with). */
    public static final long minOffset = 5 * 60_000L;
    /** The latest pick, after the reference time: a week ahead (a chosen value). */
    public static final long maxOffset = 7 * 24 * 60 * 60_000L;

    public final TimeProvider timeProvider;

    public TimeCalculator(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    /** The time rounded up to the next whole step; a time on a step stays as it is. */
    public static long roundToStep(long time) {
        return Math.floorDiv(time + step - 1, step) * step;
    }

    public long minTime() {
        return roundToStep(timeProvider.referenceTime() + minOffset);
    }

    public long maxTime() {
        return roundToStep(timeProvider.referenceTime() + maxOffset);
    }

    /** Whether the time lies within the bounds, both included. */
    public boolean isAllowed(long time) {
        return time >= minTime() && time <= maxTime();
    }
}
