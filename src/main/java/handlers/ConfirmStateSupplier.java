/*
 * Builds, on each get call, an observable that combines the latest values of the routes, loading
 * and ready subjects into a ConfirmState, adding the two fixed flags given at construction.
 * combineLatest emits nothing until all three subjects have a value, then emits again whenever any
 * of them changes. ConfirmState compares by value, so states built from equal inputs are equal.
 */
package handlers;

import app.booking.filter.OrderStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Builds, per subscription, the confirm button's state of the confirmation screen from the latest
 * routes, the loading and readiness flags, the config's lock flag and whether tolls apply.
 */
public final class ConfirmStateSupplier implements Supplier<ObservableSource<Object>> {
    public final BehaviorSubject routes;
    public final OrderStream order;
    public final BehaviorSubject loading;
    public final boolean enabled;
    public final BehaviorSubject ready;
    public final boolean tollsEnabled;

    public ConfirmStateSupplier(BehaviorSubject routes, OrderStream order, BehaviorSubject loading, boolean enabled,
                                BehaviorSubject ready, boolean tollsEnabled) {
        this.routes = routes;
        this.order = order;
        this.loading = loading;
        this.enabled = enabled;
        this.ready = ready;
        this.tollsEnabled = tollsEnabled;
    }

    @Override
    public ObservableSource<Object> get() {
        // Each call makes a new combined stream, so each subscriber gets its own subscriptions to
        // the three subjects. The casts expect the loading and ready subjects to carry Booleans;
        // any other type fails with ClassCastException.
        return Observable.combineLatest(routes, loading, ready,
                (route, isLoading, isReady) -> new ConfirmState(route, (Boolean) isLoading, (Boolean) isReady,
                        enabled, tollsEnabled));
    }

    /** The confirm button's state: shown loading while loading, usable when ready and not locked. */
    public static final class ConfirmState {
        public final Object route;
        public final boolean loading;
        public final boolean ready;
        public final boolean enabled;
        public final boolean tollsEnabled;

        public ConfirmState(Object route, boolean loading, boolean ready, boolean enabled, boolean tollsEnabled) {
            this.route = route;
            this.loading = loading;
            this.ready = ready;
            this.enabled = enabled;
            this.tollsEnabled = tollsEnabled;
        }

        @Override
        public boolean equals(Object other) {
            // This also returns false for null, since instanceof is false on null.
            if (!(other instanceof ConfirmState)) {
                return false;
            }
            ConfirmState state = (ConfirmState) other;
            // route is compared with Objects.equals, so a null route equals another null route;
            // the four flags compare directly.
            return java.util.Objects.equals(route, state.route) && loading == state.loading && ready == state.ready
                    && enabled == state.enabled && tollsEnabled == state.tollsEnabled;
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal states have equal hashes.
            return java.util.Objects.hash(route, loading, ready, enabled, tollsEnabled);
        }
    }
}
