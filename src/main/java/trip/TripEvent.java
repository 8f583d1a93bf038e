package trip;

import app.route.RouteEvent;

/** An event of the trip screen: its type (a TripConfig or TripEventType constant) and an optional payload. */
public final class TripEvent extends RouteEvent {
    public TripEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
