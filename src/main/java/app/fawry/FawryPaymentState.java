package app.fawry;

import payment.PaymentState;

/** A Fawry top-up answer: with the provider's order id the passenger pays at Fawry. */
public final class FawryPaymentState extends PaymentState {
    public final String externalId;

    public FawryPaymentState(PaymentState state, String externalId) {
        super(state);
        this.externalId = externalId;
    }
}
