package app.viewstate;

/** Keys of what the waypoint screen shows: the chosen waypoint, its type and whether it can be confirmed. */
public enum WaypointViewState {
    SHOW_WAYPOINT,
    SET_WAYPOINT_TYPE,
    ENABLE_CONFIRM,
}
