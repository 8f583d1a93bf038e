package payments;

/** Why deleting a saved card failed. */
public enum PaymentStatus {
    /** The card still pays for an order in progress. */
    CARD_HAS_ACTIVE_PAYMENTS,
    FAILED
}
