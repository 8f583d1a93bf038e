package model;

/** Why a payment of an order failed, as the server reports it. */
public enum PaymentErrorCode {
    /** The card was declined. */
    DECLINED,
    /** The CVV was encrypted with a key the provider no longer takes; paying again with a fresh key may succeed. */
    ENCRYPTION_KEY_STALE,
    /** Any other failure. */
    UNKNOWN,
}
