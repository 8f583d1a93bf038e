package app.payment.events;

/** What the bonus screen reports, in this order (the presenter dispatches on the ordinal): left without a bonus, declined the bonus (zero), chose a bonus (payload: Money), accepted the chosen bonus. */
public enum BonusEventType {
    EXIT,
    DECLINE,
    SELECT_BONUS,
    ACCEPT,
}
