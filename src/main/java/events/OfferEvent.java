package events;

import app.route.RouteEvent;

/** A state message of the offer screen: an OfferEventType and its payload. */
public final class OfferEvent extends RouteEvent {
    public OfferEvent(OfferEventType type, Object payload) {
        super(type, payload);
    }
}
