package app.pix;

import payment.PaymentState;

/** A Pix top-up answer: with the provider's order id of the Pix payment. */
public final class PixPaymentState extends PaymentState {
    public final String externalId;

    public PixPaymentState(PaymentState state, String externalId) {
        super(state);
        this.externalId = externalId;
    }
}
