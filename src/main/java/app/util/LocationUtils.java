package app.util;

import android.location.Location;
import app.model.Address3;

/** Conversions between addresses and locations. */
public final class LocationUtils {
    /** Decimal places of a degree that tell two points apart (about 0.1 m at the equator). */
    public static final int PRECISION = 6;
    /** The same as PRECISION, under the name the waypoint picker reads it by. */
    public static final int DEFAULT_MODE = PRECISION;

    private LocationUtils() {
    }

    /** The point as a location fix with the given accuracy in metres. */
    public static app.model.CancelDetails toLocation(app.model.GeoPoint point, float accuracy) {
        app.model.CancelDetails fix = new app.model.CancelDetails();
        fix.lat = point.latitude;
        fix.lng = point.longitude;
        fix.accuracy = accuracy;
        return fix;
    }

    /** The distance between two fixes in metres, along the earth's surface. */
    public static float distanceBetween(app.model.CancelDetails first, app.model.CancelDetails second) {
        float[] results = new float[1];
        Location.distanceBetween(first.lat, first.lng, second.lat, second.lng, results);
        return results[0];
    }

    /** The distance between two points in metres, along the earth's surface. */
    public static float distance(app.model.GeoPoint first, app.model.GeoPoint second) {
        float[] results = new float[1];
        Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results);
        return results[0];
    }

    /** True when both points are the same once rounded to PRECISION decimal places (null only matches null). */
    public static boolean isSameLocation(app.model.GeoPoint first, app.model.GeoPoint second) {
        if (first == null || second == null) {
            return first == second;
        }
        double scale = Math.pow(10, PRECISION);
        return Math.round(first.latitude * scale) == Math.round(second.latitude * scale)
                && Math.round(first.longitude * scale) == Math.round(second.longitude * scale);
    }

    /** True when both are the same point: exactly, or when exact is false, once rounded to PRECISION places (null only matches null). */
    public static boolean isSameLocation(model.Coordinates first, model.Coordinates second, boolean exact) {
        if (first == null || second == null) {
            return first == second;
        }
        if (exact) {
            return first.latitude == second.latitude && first.longitude == second.longitude;
        }
        double scale = Math.pow(10, PRECISION);
        return Math.round(first.latitude * scale) == Math.round(second.latitude * scale)
                && Math.round(first.longitude * scale) == Math.round(second.longitude * scale);
    }

    /** The address's point as a Location with the given accuracy in metres; an address without a point throws NullPointerException. */
    public static Location toLocation(Address3 address, float accuracy) {
        Location location = new Location("address");
        location.setLatitude(address.point.latitude);
        location.setLongitude(address.point.longitude);
        location.setAccuracy(accuracy);
        return location;
    }

    /** Whether two route points are the same: both null, or of the same type with the same street address. */
    public static boolean isSame(app.model.AddressBuilder first, app.model.AddressBuilder second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.type == second.type && java.util.Objects.equals(first.address, second.address);
    }

    /** Whether two found addresses are the same: both null, or at the same point with the same text. */
    public static boolean isSame(model.PlaceAddress first, model.PlaceAddress second) {
        if (first == null || second == null) {
            return first == second;
        }
        return isSameLocation(first.coordinates, second.coordinates, true)
                && java.util.Objects.equals(first.formattedAddress, second.formattedAddress);
    }

    /** True when both details are the same point: equal latitude and longitude (null only matches null). */
    public static boolean isSameDetails(app.model.CancelDetails first, app.model.CancelDetails second) {
        if (first == null || second == null) {
            return first == second;
        }
        return Double.compare(first.lat, second.lat) == 0 && Double.compare(first.lng, second.lng) == 0;
    }

    /** The fix's point, or null for no fix. */
    public static app.model.GeoPoint toGeoPoint(app.model.CancelDetails location) {
        return location == null ? null : new app.model.GeoPoint(location.lat, location.lng);
    }

    /** The address's point, or null without an address or fix. */
    public static app.model.GeoPoint toGeoPoint(app.model.AddressBuilder address) {
        return address == null ? null : toGeoPoint(address.location);
    }
}
