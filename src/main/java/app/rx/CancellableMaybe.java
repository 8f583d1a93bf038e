package app.rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;

/**
 * A Maybe of source that runs release once when a subscription ends: on success, completion,
 * error or dispose.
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
        Maybe.wrap(source).doFinally(release).subscribe(observer);
    }
}
