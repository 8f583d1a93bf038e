/*
 * A job step whose Completable applies a TimeSyncAdjuster with the start and end bounds;
 * fromAction delays that work until subscription.
 */
package app.connection3;

import app.connection.ApiService;

import io.reactivex.rxjava3.core.Completable;

public final class RangeJob implements JobStep {
    public final long start, end;

    public RangeJob(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Completable execute(ApiService client) {
        return Completable.fromAction(new TimeSyncAdjuster(client, this.start, this.end));
    }
}
