package orderflow;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Filters updates for an OrderWatcher, by kind: 0 passes updates while the watcher's subscriptions
 * are live, 1 passes the (present) values the watcher accepts.
 */
public final class OrderFilter implements Predicate<Object> {
    public final OrderWatcher watcher;
    public final int kind;

    public OrderFilter(OrderWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                return !watcher.getDisposables().isDisposed();
            case 1:
                return watcher.accepts(((Optional<?>) value).get());
            default:
                throw new IllegalStateException("Unknown order filter kind " + kind);
        }
    }
}
