package app.payment.events;

import app.core.UiEvent;

/** An event of its screen: a PreorderEventType and its payload. */
public final class PreorderEvent extends UiEvent {
    public PreorderEvent(PreorderEventType type, Object payload) {
        super(type, payload);
    }
}
