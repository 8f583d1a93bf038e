package app.diagnostics;

/** Kind of booking: an order for now, or one booked ahead of time. */
public enum BookingType {
    INSTANT_BOOKING,
    PRE_BOOKING
}
