package app.payment.ui;

/** The earliest and latest time (epoch milliseconds) a preorder can be booked for. */
public final class TimeBounds {
    public final long minTime;
    public final long maxTime;

    public TimeBounds(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }
}
