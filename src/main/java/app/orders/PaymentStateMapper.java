package app.orders;

import app.model2.MobileMoneyPaymentState;
import payment.PaymentState;
import registry.PaymentDetails;

/**
 * Turns a payment answer the mobile-money screen receives (registry.PaymentDetails) into the
 * screen's state, with the screen's external order id.
 */
public final class PaymentStateMapper {
    public final String externalId;

    public PaymentStateMapper(String externalId) {
        this.externalId = externalId;
    }

    public MobileMoneyPaymentState map(Object answer) {
        return new MobileMoneyPaymentState(new PaymentState((PaymentDetails) answer), this.externalId);
    }
}
