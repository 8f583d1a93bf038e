package app.common;

import app.time.Clock;

/** The clock an order is priced by: the device's time corrected by the server's offset. */
public final class TripContext implements Clock {
    /** How far the server's time is ahead of the device's, ms. */
    public volatile long serverOffsetMs;

    @Override
    public long now() {
        return System.currentTimeMillis() + serverOffsetMs;
    }
}
