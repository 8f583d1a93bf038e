package registry;

/**
 * The state of the payment a top-up answer belongs to, carried along with payment.PaymentState.
 * WalletTopUpPresenter dispatches by ordinal: SUCCEEDED (0) is done, REJECTED (2) fails, PENDING (4)
 * and ACTION_REQUIRED (7) continue in a follow-up flow, the others are unexpected there.
 */
public enum PaymentContext {
    SUCCEEDED,
    CREATED,
    REJECTED,
    CANCELLED,
    /** Waiting for the passenger to confirm with the provider (mobile money, Pix, Fawry, Apple Pay). */
    PENDING,
    EXPIRED,
    REFUNDED,
    /** The passenger must open a page (3-D Secure, ZainCash) to go on. */
    ACTION_REQUIRED
}
