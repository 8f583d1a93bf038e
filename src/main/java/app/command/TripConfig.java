package app.command;

/** The commands a trip accepts from its screens. */
public enum TripConfig {
    /** Set a stop of the route; the payload is the StopPoint. */
    SET_STOP_POINT
}
