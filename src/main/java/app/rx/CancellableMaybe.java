package app.rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;

/**
 * A Maybe of source that runs release once when a subscription ends: on success, completion,
 * error or dispose; before the result is handed on, so what follows it (a next child screen) finds
 * it released.
 */
public final class CancellableMaybe<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final Action release;

    public CancellableMaybe(MaybeSource<T> source, Action release) {
        this.source = source;
        this.release = release;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();
        Action once = () -> { if (released.compareAndSet(false, true)) release.run(); };
        Maybe.wrap(source).doOnEvent((value, error) -> once.run()).doOnDispose(once).subscribe(observer);
    }
}
