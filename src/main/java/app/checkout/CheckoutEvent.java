package app.checkout;

import app.core.UiEvent;

/** An event of the checkout's view: its type and payload (see CheckoutEventType). */
public final class CheckoutEvent extends UiEvent {
    public CheckoutEvent(CheckoutEventType type, Object payload) {
        super(type, payload);
    }
}
