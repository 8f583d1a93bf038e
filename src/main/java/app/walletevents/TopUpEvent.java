package app.walletevents;

/** What the wallet top-up screen is told to show. */
public enum TopUpEvent {
    /** Value: whether the confirm button takes taps. */
    ENABLE_CONFIRM,
    /** Value: the GoPay payment link to offer. */
    SHOW_GOPAY_DIALOG,
    /** Value: the DANA payment link to offer. */
    SHOW_DANA_DIALOG,
    /** Asks the passenger for the saved card's CVV. */
    REQUEST_CARD_CVV,
    /** Value: the fee of the top-up, or null when there is none. */
    SHOW_FEE,
    /** Value: the error the top-up failed with. */
    SHOW_ERROR
}
