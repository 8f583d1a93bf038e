/*
 * Copies a GeoLocation's latitude and longitude into a new map GeoPoint.
 */
package helpers;

import app.model.GeoPoint;

import domain.GeoLocation;

/** Conversions to the map's points. */
public final class GeoPoints {
    private GeoPoints() {
    }

    public static GeoPoint of(GeoLocation location) {
        return new GeoPoint(location.latitude, location.longitude);
    }
}
