package app.model2;

import payment.PaymentState;

/** A mobile-money (MTN, M-Pesa) top-up answer: with the provider's order id the passenger confirms on the phone. */
public final class MobileMoneyPaymentState extends PaymentState {
    public final String externalId;

    public MobileMoneyPaymentState(PaymentState state, String externalId) {
        super(state);
        this.externalId = externalId;
    }
}
