package targets;

/** Where a ride should go: a stop, reached through a waypoint. */
public final class RideTarget {
    public final String stopId;
    public final String waypointId;

    public RideTarget(String stopId, String waypointId) {
        this.stopId = stopId;
        this.waypointId = waypointId;
    }
}
