package app.messages;

/** Asks the server about one location. */
public final class LocationRequest {
    public Double lat;
    public Double lng;
}
