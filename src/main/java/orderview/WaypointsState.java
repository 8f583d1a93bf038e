package orderview;

import route.Waypoint;

/** The route as the order summary shows it: pickup, dropoff and a single middle stop. */
public final class WaypointsState {
    public final Waypoint pickup;
    /** Null with fewer than two points. */
    public final Waypoint dropoff;
    /** Set only when the route has exactly three points. */
    public final Waypoint stop;
    public final int size;
    public final boolean canAddStop;

    public WaypointsState(Waypoint pickup, Waypoint dropoff, Waypoint stop, int size, boolean canAddStop) {
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.stop = stop;
        this.size = size;
        this.canAddStop = canAddStop;
    }
}
