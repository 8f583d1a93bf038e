package model;

/** Where a payment of an order stands: still processing, paid, or rejected. */
public enum PaymentStatus {
    PROCESSING,
    PAID,
    REJECTED
}
