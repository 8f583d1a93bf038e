package rides;

/** A ride on its way: the stop it is at, its next waypoint, its route and whether the route is long. */
public interface Ride {
    String stopId();

    /** The next waypoint, or null when there is none. */
    RideWaypoint waypoint();

    RideRoute route();

    boolean distance();
}
