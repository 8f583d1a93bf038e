package app.filters;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.functions.Predicate;

/** Picks app lifecycle events by kind: kind 2 keeps the app coming to the foreground (ON_START). */
public final class EventFilter implements Predicate {
    public final int kind;

    public EventFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        switch (kind) {
            case 2:
                return event == Lifecycle.Event.ON_START;
            default:
                throw new IllegalStateException("Unknown EventFilter kind " + kind);
        }
    }
}
