package app.callbacks;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 23: passes each value on to the observer (a subject) in target. */
public final class ForwardingConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ForwardingConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 23) {
            ((Observer<Object>) target).onNext(value);
            return;
        }
        throw new IllegalArgumentException("ForwardingConsumer: unknown kind " + kind);
    }
}
