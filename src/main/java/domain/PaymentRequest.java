package domain;

/** A request to pay: the method and the payment it carries. */
public final class PaymentRequest {
    public final PaymentMethodType method;
    public final Object payment;

    public PaymentRequest(PaymentMethodType method, Object payment) {
        this.method = method;
        this.payment = payment;
    }
}
