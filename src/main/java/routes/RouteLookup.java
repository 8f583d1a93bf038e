package routes;

import java.util.concurrent.Callable;

import app.model.GeoPoint;

/** Looks up the route found for a point within the time limit; null (nothing) when there is none. */
public final class RouteLookup implements Callable<Object> {
    public final RouteProvider provider;
    public final long maxAgeMs;
    public final GeoPoint point;

    public RouteLookup(RouteProvider provider, long maxAgeMs, GeoPoint point) {
        this.provider = provider;
        this.maxAgeMs = maxAgeMs;
        this.point = point;
    }

    @Override
    public Object call() {
        return provider.find(point, maxAgeMs);
    }
}
