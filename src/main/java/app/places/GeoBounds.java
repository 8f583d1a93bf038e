package app.places;

import app.model.GeoPoint;

/** A rectangle on the map between its south-west and north-east corners (a place's viewport). */
public final class GeoBounds {
    public final GeoPoint southwest;
    public final GeoPoint northeast;

    public GeoBounds(GeoPoint southwest, GeoPoint northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public String toString() {
        return "GeoBounds{" + southwest + ", " + northeast + "}";
    }

    /** True when the point lies within the bounds (edges included). */
    public boolean contains(GeoPoint point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }
}
