package app.events;

/** What the pickup details form reports, in this order (the screen dispatches on the ordinal): closed, saved (data: PickupDetails). */
public enum PickupDetailsAction {
    CLOSE,
    SAVE,
}
