package domain;

import app.model.GeoPoint;

/** A place: its point and, once known, its address. */
public final class Place {
    public final GeoPoint point;
    public final String address;

    public Place(GeoPoint point, String address) {
        this.point = point;
        this.address = address;
    }
}
