package events;

import app.route.RouteEvent;

/** An event of the tariff selection screen: its EventKind and payload. */
public final class OrderEvent extends RouteEvent {
    public OrderEvent(EventKind kind, Object payload) {
        super(kind, payload);
    }
}
