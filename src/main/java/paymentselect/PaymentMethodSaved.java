package paymentselect;

import app.messages.PaymentMethodKind;

/** The row of a method saved with the payment provider (paid with the card's CVV). */
public final class PaymentMethodSaved {
    public final PaymentMethodKind kind;
    public final boolean selected;

    public PaymentMethodSaved(PaymentMethodKind kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }
}
