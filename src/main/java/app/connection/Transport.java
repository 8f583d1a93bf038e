package app.connection;

import app.urls.Candidate;
import app.log.ProcessListener;

import io.reactivex.rxjava3.core.Completable;

/**
 * Connection abstraction layer over the underlying transport implementation.
 */
public interface Transport {
    /**
     * Initiates new connection.
     */
    Completable connect(Candidate url, ProcessListener connectionHandler);

    void reset();

    void shutdown();
}
