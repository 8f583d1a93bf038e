package events;

import app.route.RouteEvent;

/** A state message of the bonus screen: a BonusEventType and its payload. */
public final class BonusEvent extends RouteEvent {
    public BonusEvent(BonusEventType type, Object payload) {
        super(type, payload);
    }
}
