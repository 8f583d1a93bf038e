package events;

import app.route.RouteEvent;

/** An event of the card history screen: a HistoryEventType and its payload. */
public final class HistoryEvent extends RouteEvent {
    public HistoryEvent(HistoryEventType type, Object payload) {
        super(type, payload);
    }
}
