package app.gopay;

import payment.PaymentState;

/** A GoPay top-up answer: with the link that opens GoPay to pay, or null when there is none. */
public final class GopayPaymentState extends PaymentState {
    public final String paymentLink;

    public GopayPaymentState(PaymentState state, String paymentLink) {
        super(state);
        this.paymentLink = paymentLink;
    }
}
