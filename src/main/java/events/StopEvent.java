package events;

import app.route.RouteEvent;

/** An event of the stops screen; SELECT carries a StopSelection. */
public final class StopEvent extends RouteEvent {
    public StopEvent(StopEventType type, Object payload) {
        super(type, payload);
    }
}
