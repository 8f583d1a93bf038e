package singlequeue;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/** Passes a queued task's outcome to its emitter: kind 0 the value, kind 1 the error. */
public final class EmitterForwarder implements Consumer<Object> {
    private final SingleEmitter<Object> emitter;
    private final int kind;

    public EmitterForwarder(SingleEmitter<Object> emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            emitter.onSuccess(value);
        } else {
            emitter.tryOnError((Throwable) value);
        }
    }
}
