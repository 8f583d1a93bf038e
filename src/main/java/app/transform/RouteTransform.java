package app.transform;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Switch steps of an order's route, chosen by kind. Kind 0: a selection paired with the route's
 * value becomes the route stream's value; a value that is itself a stream is followed instead.
 */
public final class RouteTransform implements Function<Object, ObservableSource<Object>> {
    public final int kind;

    public RouteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object value) {
        if (kind != 0) {
            throw new IllegalStateException("RouteTransform kind " + kind + " is unknown");
        }
        if (value instanceof ObservableSource) {
            return (ObservableSource<Object>) value;
        }
        return Observable.just(value);
    }
}
