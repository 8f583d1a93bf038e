package events;

import app.route.RouteEvent;

/** An event of the trips screen: a TripsUiEventType and its payload. */
public final class TripsUiEvent extends RouteEvent {
    public TripsUiEvent(TripsUiEventType type, Object payload) {
        super(type, payload);
    }
}
