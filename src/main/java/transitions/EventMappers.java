package transitions;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import tripevents.TripEventType;

/**
 * Steps over the session's trip events: kind 1 keeps the events of a trip's event feed (those
 * typed by TripEventType), kind 2 takes the type of such an event.
 */
public final class EventMappers implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public EventMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        if (kind == 1) {
            return event instanceof RouteEvent && ((RouteEvent) event).type instanceof TripEventType;
        }
        throw new IllegalArgumentException("EventMappers: unknown kind " + kind);
    }

    @Override
    public Object apply(Object event) {
        if (kind == 2) {
            return ((RouteEvent) event).type;
        }
        throw new IllegalArgumentException("EventMappers: unknown kind " + kind);
    }
}
