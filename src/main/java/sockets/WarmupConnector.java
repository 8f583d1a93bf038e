package sockets;

import app.connection.Transport;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dials through its connector; while warmup is enabled and not finished, a connect first waits
 * until the network is found reachable.
 */
public final class WarmupConnector {
    public final Transport connector;
    public final BehaviorSubject<Boolean> enabled;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean probing = new AtomicBoolean(false);
    public final Readiness readiness = new Readiness();

    public WarmupConnector(Transport connector, BehaviorSubject<Boolean> enabled) {
        this.connector = connector;
        this.enabled = enabled;
    }

    /** Ends the warmup: connects waiting on readiness go ahead. */
    public void onReachable() {
        finished.set(true);
        readiness.ready.onComplete();
    }

    /** Holds connects back until the warmup ends. */
    public static final class Readiness {
        public final CompletableSubject ready = CompletableSubject.create();

        public Completable wrap(Completable connect) {
            return ready.andThen(connect);
        }
    }
}
