package app.messages;

import java.util.List;

/** The server's reply to a TripsRequest: the bookings of the page, newest first. */
public final class TripsResponse {
    public List<Booking> orders;
}
