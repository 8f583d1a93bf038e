package common;

import app.booking.filter.Outcome;

/** A loaded value with the outcome of its load; payload is null when the load failed. */
public final class LoadResult {
    public final Object payload;
    public final Outcome outcome;

    public LoadResult(Object payload, Outcome outcome) {
        this.payload = payload;
        this.outcome = outcome;
    }
}
