package paymentevents;

import app.route.RouteEvent;

/** An event of a payment method screen: a PaymentEventType and its payload. */
public final class PaymentEvent extends RouteEvent {
    public PaymentEvent(PaymentEventType type, Object payload) {
        super(type, payload);
    }
}
