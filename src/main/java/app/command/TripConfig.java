package app.command;

/** The commands a trip accepts from its screens. */
public enum TripConfig {
    /** Set a stop of the route; the payload is the StopPoint. */
    SET_STOP_POINT,
    /** The answer to a request to turn on location services; the payload is the LocationServicesResult. */
    PROCESS_LOCATION_SERVICES_RESULT
}
