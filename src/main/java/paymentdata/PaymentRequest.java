package paymentdata;

/** A request for payment: the payment it asks for, or null when there is nothing to pay. */
public final class PaymentRequest {
    public final Object value;

    public PaymentRequest(Object value) {
        this.value = value;
    }
}
