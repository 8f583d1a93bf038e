package rides;

/** A waypoint of a ride, known by its id. */
public final class RideWaypoint {
    public final String id;

    public RideWaypoint(String id) {
        this.id = id;
    }
}
