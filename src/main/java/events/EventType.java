package events;

/** The kinds of screen events sent to presenters. */
public enum EventType {
    SUBMIT_PICKUP_DETAILS,
    /** Payload: the CVV text the user entered, normalized. */
    SET_CVV
}
