package app.location.events;

import app.model.GeoPoint;

/** A point the user picked on the map. */
public final class SelectedPoint {
    public final GeoPoint point;

    public SelectedPoint(GeoPoint point) {
        this.point = point;
    }
}
