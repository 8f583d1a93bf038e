package waypoints;

import logging.Logger;

/** Loads the data of a route's waypoints; its errors go to its logger. */
public final class WaypointLoader {
    public final Logger logger = Logger.forClass(WaypointLoader.class);
}
