package rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

/** A Completable that runs an action once the source has completed, failed or been disposed. */
public final class CompletableCallback extends Completable {
    public final Completable source;
    public final Action onFinally;

    public CompletableCallback(Completable source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.doFinally(onFinally).subscribe(observer);
    }
}
