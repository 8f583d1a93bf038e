package app.routes;

/** Events of the trip list variant of the payment selection screen. */
public enum TripRouteEvent {
    EXIT,
    SELECT_TRIP,
    SHOW_MORE
}
