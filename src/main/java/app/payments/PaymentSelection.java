package app.payments;

import app.messages.AvailabilityLevel;

/**
 * The payment method chosen for an order, as the order screen checks it: NONE when the passenger
 * chose none; otherwise the method, whose details say how far a payment is required.
 */
public final class PaymentSelection {
    public static final PaymentSelection NONE = new PaymentSelection(null);

    public final Method method;

    public PaymentSelection(Method method) {
        this.method = method;
    }

    /** A payment method and its details. */
    public static final class Method {
        public final Details details;

        public Method(Details details) {
            this.details = details;
        }
    }

    /** How far the method needs a payment to be set up: hidden, optional or required. */
    public static final class Details {
        public final AvailabilityLevel availability;

        public Details(AvailabilityLevel availability) {
            this.availability = availability;
        }
    }
}
