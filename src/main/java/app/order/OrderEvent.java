package app.order;

import app.route.RouteEvent;

/** An event of an order screen (OrderEventKind) with an optional payload. */
public final class OrderEvent extends RouteEvent {
    public OrderEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
