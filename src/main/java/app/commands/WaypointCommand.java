package app.commands;

/** Keys of what the waypoint screen shows or asks: the waypoint, its type and state, service availability, whether it can be confirmed, and a request to turn location services on. */
public enum WaypointCommand {
    SHOW_WAYPOINT,
    SET_WAYPOINT_TYPE,
    SET_POINT_STATE,
    SHOW_SERVICE_AVAILABILITY,
    ENABLE_CONFIRM,
    REQUEST_LOCATION_SERVICES,
}
