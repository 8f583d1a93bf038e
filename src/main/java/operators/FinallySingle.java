package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;

/** Runs action once the source ends, with a value or an error, or is disposed (Single.doFinally). */
public final class FinallySingle<T> extends Single<T> {
    private final Single<T> source;

    public FinallySingle(SingleSource<T> source, Action action) {
        this.source = Single.wrap(source).doFinally(action);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
