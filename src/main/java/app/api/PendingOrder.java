package app.api;

import app.protocol.Message2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.MaybeSubject;

/** A request sent to the server and still waiting for its answer, which goes out on result. */
public class PendingOrder {
    public final Message2 request;
    public final MaybeSubject<Object> result = MaybeSubject.create();
    /** The send in flight; disposed by stop(). */
    public Disposable sending;
    private volatile boolean done;

    public PendingOrder(Message2 request) {
        this.request = request;
    }

    /** Whether the request still waits for its answer. */
    public boolean isActive() {
        return !done;
    }

    /** Whether the request has ended (answered, failed or stopped). */
    public boolean isDone() {
        return done;
    }

    /** Stops waiting: the send in flight is dropped. */
    public void stop() {
        done = true;
        Disposable current = sending;
        if (current != null) {
            current.dispose();
        }
    }

    /** Ends the result with the error (nothing happens when it has ended already). */
    public void fail(Throwable error) {
        done = true;
        if (!result.hasComplete() && !result.hasValue() && !result.hasThrowable()) {
            result.onError(error);
        }
    }

    /** Stops waiting and ends the result with the error. */
    public void cancel(Throwable error) {
        stop();
        fail(error);
    }
}
