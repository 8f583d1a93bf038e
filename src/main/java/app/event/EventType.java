package app.event;

/** Events of the top-up amount screen; TopUpPresenter handles them by ordinal. */
public enum EventType {
    EXIT,
    CHANGE_PAYMENT_ACCOUNT,
    /** Payload: the amount typed, a Long. */
    AMOUNT_CHANGED,
    CONTINUE,
    /** Payload: the text typed. */
    TEXT_CHANGED
}
