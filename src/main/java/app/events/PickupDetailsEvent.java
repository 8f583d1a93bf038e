package app.events;

import app.route.RouteEvent;

/** An event of the pickup details form: a PickupDetailsAction and its data (the payload, under the name the screen reads). */
public final class PickupDetailsEvent extends RouteEvent {
    public final Object data;

    public PickupDetailsEvent(PickupDetailsAction type, Object data) {
        super(type, data);
        this.data = data;
    }
}
