package app.registry;

/**
 * How a wallet is paid or topped up. The order is fixed: callers map ordinals 1 to 10 onto
 * PaymentDetails (BY_CARD to BY_DANA_E_WALLET), and ordinal 0 (a coupon) onto none.
 */
public enum PaymentType2 {
    BY_COUPON,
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
