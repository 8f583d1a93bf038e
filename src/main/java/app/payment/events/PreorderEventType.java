package app.payment.events;

/** What the preorder time screen reports, in this order (the presenter dispatches on the ordinal): left without a choice, confirmed the time, skipped (order now), picked a time (payload: Long, epoch milliseconds). */
public enum PreorderEventType {
    EXIT,
    CONFIRM,
    SKIP,
    SELECT_TIME,
}
