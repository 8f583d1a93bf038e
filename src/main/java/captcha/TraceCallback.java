package captcha;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/** Stops the held trace, by kind: 0 as succeeded (on a value), 1 as failed (on an error). */
public final class TraceCallback implements Consumer<Object> {
    public final AtomicReference<Trace> trace;
    public final int kind;

    public TraceCallback(AtomicReference<Trace> trace, int kind) {
        this.trace = trace;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("Unknown TraceCallback kind " + kind);
        }
        trace.get().stop(kind == 0);
    }
}
