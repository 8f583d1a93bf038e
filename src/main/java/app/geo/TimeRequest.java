package app.geo;

/** A request for the pickup times around a local date ("yyyy-MM-ddTHH:mm:ss.SSS") in a time zone offset. */
public final class TimeRequest {
    public String date;
    public String offset;
}
