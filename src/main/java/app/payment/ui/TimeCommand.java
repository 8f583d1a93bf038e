package app.payment.ui;

/** Keys of what the preorder time screen shows: the time, its bounds, the minute step, the local-time hint and whether booking is enabled. */
public enum TimeCommand {
    SET_TIME,
    SET_TIME_BOUNDS,
    SET_MINUTES_WHEEL_STEP,
    SET_LOCAL_TIME_HINT,
    ENABLE_BOOK,
}
