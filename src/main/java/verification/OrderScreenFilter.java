package verification;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import orderflow.OrderWatcher;

/**
 * Filters updates for an order screen that watches them as an OrderWatcher, by kind: 0 passes
 * updates while its subscriptions are live, 1 passes the (present) values it accepts.
 */
public final class OrderScreenFilter implements Predicate<Object> {
    public final Object screen;
    public final int kind;

    public OrderScreenFilter(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        OrderWatcher watcher = (OrderWatcher) screen;
        switch (kind) {
            case 0:
                return !watcher.getDisposables().isDisposed();
            case 1:
                return watcher.accepts(((Optional<?>) value).get());
            default:
                throw new IllegalStateException("Unknown order screen filter kind " + kind);
        }
    }
}
