package app.maps;

/** The server's answer for a nearby place: its details, or null when none were found. */
public final class PlaceDetailsResponse {
    public Object details;
}
