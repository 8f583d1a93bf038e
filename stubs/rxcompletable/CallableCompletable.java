// Stand-in for Firebase In-App Messaging: its bundled Completable.fromCallable.
package rxcompletable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.Callable;

/** Kind 2: completes after calling the callable, or fails with what it throws. */
public final class CallableCompletable extends Completable {
    private final Callable<?> callable;

    public CallableCompletable(Callable<?> callable, int kind) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(callable).subscribe(observer);
    }
}
