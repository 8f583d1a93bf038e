package payments;

import java.util.Optional;

import model.PaymentType;

/** A request to pay a trip by one payment type, with the value that type needs (a card CVV, for instance), if any. */
public final class PaymentRequest {
    public final PaymentType type;
    public final Optional value;

    public PaymentRequest(PaymentType type, Optional value) {
        this.type = type;
        this.value = value;
    }
}
