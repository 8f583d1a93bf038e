package app.payment.events;

import app.core.UiEvent;

/** An event of the trip-complete screen: a TripCompleteEventType and its payload. */
public final class TripCompleteEvent extends UiEvent {
    public TripCompleteEvent(TripCompleteEventType type, Object payload) {
        super(type, payload);
    }
}
