package events;

import places.Waypoint;

/** A search result the user picked: the waypoint, its position in the list, the query that found it and the result shown. */
public final class StopSelection {
    public final Waypoint waypoint;
    public final int position;
    public final String query;
    public final Object result;

    public StopSelection(Waypoint waypoint, int position, String query, Object result) {
        this.waypoint = waypoint;
        this.position = position;
        this.query = query;
        this.result = result;
    }
}
