package route;

import java.util.ArrayList;

/** The points of an order's route, pickup first. */
public final class Waypoints {
    public final ArrayList points = new ArrayList();

    public Waypoint get(int index) {
        return (Waypoint) points.get(index);
    }
}
