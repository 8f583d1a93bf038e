package app.common;

import app.model.GeoPoint;
import app.places.GeoBounds;

import java.util.List;

/** Builds map bounds that enclose a set of points. */
public final class BoundsFactory {
    private BoundsFactory() {
    }

    /** The smallest bounds holding every point; null for a null or empty list. */
    public static GeoBounds fromPoints(List<GeoPoint> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double south = Double.POSITIVE_INFINITY, west = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY, east = Double.NEGATIVE_INFINITY;
        for (GeoPoint point : points) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return new GeoBounds(new GeoPoint(south, west), new GeoPoint(north, east));
    }
}
