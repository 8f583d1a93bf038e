package app.maps;

/** The server's answer for one place: its details, or null when none were found. */
public final class PlaceResponse {
    public Object details;
}
