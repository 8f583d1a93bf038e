package events;

/**
 * What the trips screen reports, in this order (the presenter dispatches on the ordinal): closed,
 * picked a trip (payload: the row's PaymentItemHolder), scrolled to the end of the list (load an
 * earlier page), asked to call (payload forwarded to the view as a CALL command).
 */
public enum TripsUiEventType {
    CLOSE,
    SELECT_TRIP,
    LOAD_MORE,
    CALL,
}
