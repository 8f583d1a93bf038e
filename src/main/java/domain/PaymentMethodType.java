package domain;

/** How an order is paid. */
public enum PaymentMethodType {
    CASH,
    CARD,
    BY_NATIVE_APPLE_PAY,
    /** From the passenger's wallet balance. */
    WALLET
}
