package session;

import app.time.Clock;
import route.Waypoint;

/** One waypoint row of a trip; times on it are read with clock. */
public final class WaypointItem {
    public final Waypoint waypoint;
    public final Clock clock;

    public WaypointItem(Waypoint waypoint, Clock clock) {
        this.waypoint = waypoint;
        this.clock = clock;
    }
}
