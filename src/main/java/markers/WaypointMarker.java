package markers;

import app.model.GeoPoint;

/**
 * A marker of a trip's stop; name is its style ("PICKUP_WAYPOINT", "STOP_WAYPOINT_SINGLE",
 * "STOP_WAYPOINT", "DROPOFF_WAYPOINT"), and z its drawing order among the waypoints.
 */
public final class WaypointMarker extends MapMarkerItem {
    public final int z;

    public WaypointMarker(String name, GeoPoint position, int z) {
        super(name, position);
        this.z = z;
    }
}
