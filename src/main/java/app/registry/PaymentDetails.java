package app.registry;

/** The ways a payment or wallet top-up can be made: by card, by Apple Pay, or by one of the mobile wallets. */
public enum PaymentDetails {
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY,
    BY_DANA_E_WALLET
}
