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
}
