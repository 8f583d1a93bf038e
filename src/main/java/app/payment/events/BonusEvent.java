package app.payment.events;

import app.core.UiEvent;

/** An event of its screen: a BonusEventType and its payload. */
public final class BonusEvent extends UiEvent {
    public BonusEvent(BonusEventType type, Object payload) {
        super(type, payload);
    }
}
