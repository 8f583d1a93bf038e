package paymentselect;

import app.messages.PaymentMethodKind;

/** A row of the payment-method selection list: the method, how its row looks, and whether it is the one selected. */
public class PaymentMethod {
    public final PaymentMethodKind kind;
    public final CardType type;
    public final boolean selected;

    public PaymentMethod(PaymentMethodKind kind, CardType type, boolean selected) {
        this.kind = kind;
        this.type = type;
        this.selected = selected;
    }
}
