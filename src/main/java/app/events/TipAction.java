package app.events;

/** What the tip picker reports, in this order (the screen dispatches on the ordinal): closed, chose a tip (data: Double amount). */
public enum TipAction {
    CLOSE,
    APPLY_TIP,
}
