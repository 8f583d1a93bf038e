package geo;

import app.model.CancelDetails;

/** Distances between location fixes on the Earth's surface. */
public final class GeoUtils {
    /** Mean Earth radius in metres. */
    private static final double EARTH_RADIUS_M = 6_371_008.8;

    private GeoUtils() {
    }

    /** The great-circle (haversine) distance between the two fixes, in metres. */
    public static double distanceBetween(CancelDetails a, CancelDetails b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
