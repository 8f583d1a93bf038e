package filters;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Predicate;

/** Filters a stream of updates, by kind: 26 keeps the screen events (RouteEvents). */
public final class StateFilter implements Predicate<Object> {
    public final int kind;

    public StateFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        if (kind != 26) {
            throw new IllegalStateException("Unknown state filter kind " + kind);
        }
        return update instanceof RouteEvent;
    }
}
