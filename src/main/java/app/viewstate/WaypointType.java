package app.viewstate;

/** Which kind of waypoint the pick-on-map screen is choosing: the pickup (index 0), a drop-off, or a saved place. */
public enum WaypointType {
    PICKUP,
    DROPOFF,
    PLACE,
}
