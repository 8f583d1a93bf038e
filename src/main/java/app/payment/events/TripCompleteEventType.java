package app.payment.events;

/**
 * What the trip-complete screen reports, in this order (the presenter dispatches on the ordinal):
 * change the payment method, pay by card, pay with Apple Pay, show the trip details, SOS, pay by
 * card with the CVV entered (payload: String).
 */
public enum TripCompleteEventType {
    CHANGE_PAYMENT_METHOD,
    PAY_BY_CARD,
    PAY_WITH_APPLE_PAY,
    SHOW_TRIP_DETAILS,
    SOS,
    PAY_WITH_CVV,
}
