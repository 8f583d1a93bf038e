package app.zaincash;

import payment.PaymentState;

/** A ZainCash top-up answer: with the page where the passenger confirms the payment. */
public final class ZainCashPaymentState extends PaymentState {
    public final String redirectUrl;

    public ZainCashPaymentState(PaymentState state, String redirectUrl) {
        super(state);
        this.redirectUrl = redirectUrl;
    }
}
