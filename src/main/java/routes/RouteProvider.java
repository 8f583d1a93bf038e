package routes;

import java.util.HashMap;
import java.util.Map;

import app.model.GeoPoint;

/** The routes found before, by point, with the time each was found. */
public final class RouteProvider {
    private final Map<GeoPoint, Object> routes = new HashMap<>();
    private final Map<GeoPoint, Long> foundAt = new HashMap<>();

    public synchronized void put(GeoPoint point, Object route) {
        routes.put(point, route);
        foundAt.put(point, System.currentTimeMillis());
    }

    /** The route found for the point no longer than maxAgeMs ago, or null. */
    public synchronized Object find(GeoPoint point, long maxAgeMs) {
        Long time = foundAt.get(point);
        if (time == null || System.currentTimeMillis() - time > maxAgeMs) {
            return null;
        }
        return routes.get(point);
    }
}
