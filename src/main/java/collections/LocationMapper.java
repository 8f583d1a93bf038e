package collections;

import app.model.CancelDetails;
import app.model.GeoPoint;
import app.util.LocationUtils;

/** Turns route locations into map points; null stays null. */
public final class LocationMapper {
    private LocationMapper() {
    }

    public static GeoPoint toGeoPoint(CancelDetails location) {
        return location == null ? null : LocationUtils.toGeoPoint(location);
    }

    /** Where the map marker of the location stands. */
    public static GeoPoint toMarker(CancelDetails location) {
        return toGeoPoint(location);
    }
}
