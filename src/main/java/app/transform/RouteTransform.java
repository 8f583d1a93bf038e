package app.transform;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Switch steps of an order's route, chosen by kind. Kind 0: the pickup paired with its region becomes
 * the route's state (an EmptyPayment), as FunctionDispatcher kind 0 makes it.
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
        return (ObservableSource<Object>) new app.instrument.FunctionDispatcher(0).apply(value);
    }
}
