package app.order;

/** What the passenger did on the pickup time screen. */
public enum TimeEventKind {
    PICK_NEW_OR_OLD_TIME,
    CANCEL_CONFIRMED,
    EXIT_BACK,
    PICKUP_TIME,
    UPDATE_PRICE
}
