package app.payment.events;

import app.core.UiEvent;

/** An event of the rating screen: a RatingEventType and its payload. */
public final class RatingEvent extends UiEvent {
    public RatingEvent(RatingEventType type, Object payload) {
        super(type, payload);
    }
}
