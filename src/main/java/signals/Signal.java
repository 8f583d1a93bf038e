package signals;

import app.route.RouteEvent;

/** A signal of the order confirmation screen and its payload (may be null). */
public final class Signal extends RouteEvent {
    public Signal(SignalType type, Object payload) {
        super(type, payload);
    }
}
