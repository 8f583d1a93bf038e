package app.event;

import app.route.RouteEvent;

/** An event of the top-up amount screen: its EventType and payload. */
public final class Event extends RouteEvent {
    public Event(EventType type, Object payload) {
        super(type, payload);
    }
}
