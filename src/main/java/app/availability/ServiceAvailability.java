package app.availability;

/** Whether the service is offered at a waypoint, as the waypoint screen shows it. */
public enum ServiceAvailability {
    /** No region data to tell by. */
    UNKNOWN,
    NOT_AVAILABLE,
    AVAILABLE,
    /** Offered there only through third-party partners. */
    AVAILABLE_ONLY_THIRD_PARTY,
}
