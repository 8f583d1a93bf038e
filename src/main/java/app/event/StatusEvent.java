package app.event;

import app.route.RouteEvent;

/** An event of the top-up status screen: a StatusEventType and its payload. */
public final class StatusEvent extends RouteEvent {
    public StatusEvent(StatusEventType type, Object payload) {
        super(type, payload);
    }
}
