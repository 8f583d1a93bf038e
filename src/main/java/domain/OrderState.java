package domain;

/** The order being checked out and its payment session. */
public final class OrderState {
    public final PaymentSession paymentSession;

    public OrderState(PaymentSession paymentSession) {
        this.paymentSession = paymentSession;
    }
}
