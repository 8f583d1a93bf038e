package choices;

import app.messages.PaymentMethodKind;

/** A payment method offered for the selected service class; two choices of the same type are equal. */
public final class PaymentChoice {
    public final PaymentMethodKind method;

    public PaymentChoice(PaymentMethodKind method) {
        this.method = method;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentChoice && method.type == ((PaymentChoice) other).method.type;
    }

    @Override
    public int hashCode() {
        return method.type == null ? 0 : method.type.hashCode();
    }
}
