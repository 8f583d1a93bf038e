package app.util;

import android.location.Location;
import app.model.Address3;

/** Conversions between addresses and locations. */
public final class LocationUtils {
    private LocationUtils() {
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
}
