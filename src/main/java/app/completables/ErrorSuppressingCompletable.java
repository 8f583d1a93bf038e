/*
 * Subscribes one inner observer to the source for each downstream subscriber. It forwards the
 * disposable, completion and error, and runs onError on the failure path.
 */
package app.completables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs the source; when it fails, runs onError first and then passes the failure on (together with
 * any failure of onError itself). Completion passes through unchanged.
 */
public final class ErrorSuppressingCompletable extends Completable {
    public final CompletableSource source;
    public final Action onError;

    public ErrorSuppressingCompletable(CompletableSource source, Action onError) {
        this.source = source;
        this.onError = onError;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The action runs before the downstream hears of the failure, so its effects are
                // in place when the observer reacts.
                try {
                    onError.run();
                } catch (Throwable other) {
                    // Fatal throwables are rethrown here instead of being wrapped and delivered.
                    Exceptions.throwIfFatal(other);
                    // The observer gets one CompositeException, holding the source's error first
                    // and the action's second; the return stops a second onError.
                    observer.onError(new CompositeException(e, other));
                    return;
                }
                observer.onError(e);
            }
        });
    }
}
