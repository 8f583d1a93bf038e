package app.location;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

/** Reverse geocoding: the address found at a point, if any. */
public interface Geocoding {
    Maybe geocode(GeoPoint point);
}
