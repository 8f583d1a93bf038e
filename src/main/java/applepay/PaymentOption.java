package applepay;

import app.messages.PaymentProvider;

/** A payment option a booking offers, by the method it pays with. */
public final class PaymentOption {
    public final PaymentProvider method;

    public PaymentOption(PaymentProvider method) {
        this.method = method;
    }
}
