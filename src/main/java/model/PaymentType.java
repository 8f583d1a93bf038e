package model;

/**
 * A protocol enum; each constant travels as its value, and fromValue maps it back (null when unknown). Declared in the order
 * the payment lists' ordinal switches read (PaymentMethodsPresenter.showPaymentMethods, PassengerFunctionMapper 18).
 */
public enum PaymentType {
    CASH(0),
    CREDIT_CARD(1),
    PAY_GATE(6),
    TERMINAL(5),
    MAKE_PAYMENT_WITH_CVV(7),
    WALLET(2),
    CORPORATE_ACCOUNT(3),
    APPLE_PAY(4);

    public final int value;

    PaymentType(int value) {
        this.value = value;
    }

    public static PaymentType fromValue(int value) {
        for (PaymentType each : values()) {
            if (each.value == value) {
                return each;
            }
        }
        return null;
    }
}
