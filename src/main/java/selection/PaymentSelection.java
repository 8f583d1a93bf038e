package selection;

import holders.PaymentMethodHolder;

import model.PaymentType;

/** How an order is to be paid: the payment type and, for a saved method such as a card, the method (null otherwise). */
public final class PaymentSelection {
    public final PaymentType type;
    public final PaymentMethodHolder method;

    public PaymentSelection(PaymentType type, PaymentMethodHolder method) {
        this.type = type;
        this.method = method;
    }
}
