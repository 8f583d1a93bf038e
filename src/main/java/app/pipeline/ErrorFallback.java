package app.pipeline;

import app.stream.BaseCombiner;
import app.util.LoadResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a failed stream into a result, chosen by kind: 2 logs a failed arrival estimate of an
 * OrderStatePresenter, marks its state and yields the empty result.
 */
public final class ErrorFallback implements Function<Throwable, ObservableSource<Object>> {
    public final Object target;
    public final int kind;

    public ErrorFallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Throwable error) {
        if (kind == 2) {
            BaseCombiner presenter = (BaseCombiner) target;
            presenter.tracker.warn("Estimate request failed: {}", error);
            presenter.setState("STATE_ETA_FAILED");
            return Observable.just(new LoadResult(null, null));
        }
        throw new IllegalStateException("ErrorFallback kind " + kind + " is not defined");
    }
}
