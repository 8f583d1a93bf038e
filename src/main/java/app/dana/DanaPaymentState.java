package app.dana;

import payment.PaymentState;

/** A DANA e-wallet top-up answer: with the link that opens DANA to pay, or null when there is none. */
public final class DanaPaymentState extends PaymentState {
    public final String paymentLink;

    public DanaPaymentState(PaymentState state, String paymentLink) {
        super(state);
        this.paymentLink = paymentLink;
    }
}
