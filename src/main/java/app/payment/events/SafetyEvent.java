package app.payment.events;

import app.core.UiEvent;

/** An event of its screen: a SafetyEventType and its payload. */
public final class SafetyEvent extends UiEvent {
    public SafetyEvent(SafetyEventType type, Object payload) {
        super(type, payload);
    }
}
