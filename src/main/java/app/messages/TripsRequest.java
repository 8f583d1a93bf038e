package app.messages;

/**
 * Asks the server for one page of the passenger's past trips; page is the time of the oldest trip
 * already shown (null for the first page), and the reply is a TripsResponse.
 */
public final class TripsRequest {
    public Long page;
}
