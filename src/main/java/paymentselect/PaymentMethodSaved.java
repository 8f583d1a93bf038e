package paymentselect;

import app.messages.PaymentMethodKind;

/** The row of a method PassengerFunctionMapper 18 reads at ordinal 6 (the corporate account). */
public final class PaymentMethodSaved {
    public final PaymentMethodKind kind;
    public final boolean selected;

    public PaymentMethodSaved(PaymentMethodKind kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }
}
