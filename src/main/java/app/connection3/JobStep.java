package app.connection3;

import app.connection.ApiService;

import io.reactivex.rxjava3.core.Completable;

/**
 * RangeJob implements only this, so it has no describe() or isBlocking().
 */
public interface JobStep
{
    /**
     * Returns a {@link Completable} that completes after the job is performed.
     */
    Completable execute(ApiService client);
}
