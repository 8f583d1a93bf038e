package app.payments;

/** A payment the passenger started: the order and the payment method it was made with. */
public final class PaymentInfo {
    public final String orderId;
    public final String paymentMethodId;

    public PaymentInfo(String orderId, String paymentMethodId) {
        this.orderId = orderId;
        this.paymentMethodId = paymentMethodId;
    }
}
