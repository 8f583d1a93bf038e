package app.payment.events;

import app.core.UiEvent;

/** An event of the address screen: an AddressEventType and its payload. */
public final class AddressEvent extends UiEvent {
    public AddressEvent(AddressEventType type, Object payload) {
        super(type, payload);
    }
}
