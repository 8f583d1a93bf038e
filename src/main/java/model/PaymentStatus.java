package model;

/** Where a payment of an order stands: still processing, paid, rejected, or waiting for the card's 3-D Secure check. */
public enum PaymentStatus {
    PROCESSING,
    PAID,
    REJECTED,
    /** The card's bank asks the passenger to confirm on its 3-D Secure page (the payment's threeDsUrl). */
    ACTION_REQUIRED
}
