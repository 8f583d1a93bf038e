package sorting;

import app.model.GeoPoint;
import app.util.LocationUtils;

import domain.GeoLocation;
import domain.Stop;

import java.util.Comparator;

/**
 * Kind 1: orders stop points (domain.Stop, GeoLocation or GeoPoint) nearest to the pickup first.
 * Items without a known place come last.
 */
public final class DistanceComparator implements Comparator<Object> {
    public final GeoPoint origin;
    public final int kind;

    public DistanceComparator(GeoPoint origin, int kind) {
        this.origin = origin;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Float.compare(distanceTo(first), distanceTo(second));
    }

    private float distanceTo(Object item) {
        GeoPoint point = pointOf(item);
        if (point == null || origin == null) {
            return Float.MAX_VALUE;
        }
        return LocationUtils.distance(origin, point);
    }

    private static GeoPoint pointOf(Object item) {
        if (item instanceof Stop) {
            item = ((Stop) item).location;
        }
        if (item instanceof GeoLocation) {
            GeoLocation location = (GeoLocation) item;
            return new GeoPoint(location.latitude, location.longitude);
        }
        return item instanceof GeoPoint ? (GeoPoint) item : null;
    }
}
