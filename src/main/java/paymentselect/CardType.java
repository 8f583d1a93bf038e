package paymentselect;

/** How a payment-method row of the selection list looks. */
public enum CardType {
    CASH,
    /** The credit-card row when no card is saved: it offers to add one. */
    CREDIT_CARD_EMPTY,
    TERMINAL,
    WALLET,
    APPLE_PAY
}
