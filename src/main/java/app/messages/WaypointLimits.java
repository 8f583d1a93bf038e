package app.messages;

/** The route limits of the app's configuration. */
public final class WaypointLimits {
    /** Most route points an order may have, pickup and dropoff included; 0 or less when not set. */
    public int maxWaypoints;
}
