package events;

import app.route.RouteEvent;

/** An event of the order detail screen: an OrderDetailEventType and its payload. */
public final class OrderDetailEvent extends RouteEvent {
    public OrderDetailEvent(OrderDetailEventType type, Object payload) {
        super(type, payload);
    }
}
