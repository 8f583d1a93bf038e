package app.payment.events;

/**
 * What the rating screen reports, in this order (the presenter dispatches on the ordinal): closed,
 * asked for the trip details, picked a rating (payload: Integer), opened the reports, changed the
 * comment (payload: String), submitted.
 */
public enum RatingEventType {
    CLOSE,
    TRIP_DETAILS,
    RATE,
    REPORTS,
    COMMENT,
    SUBMIT,
}
