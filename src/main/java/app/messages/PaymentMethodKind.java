package app.messages;

import model.PaymentType;

/** A way to pay, by its payment type; FeatureRegistry lists it among the primary types. */
public final class PaymentMethodKind {
    public final PaymentType type;

    public PaymentMethodKind(PaymentType type) {
        this.type = type;
    }
}
