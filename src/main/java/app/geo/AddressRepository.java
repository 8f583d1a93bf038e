package app.geo;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

/** Addresses of map points, answered from the cache when known. */
public interface AddressRepository {
    /** The address (Address3) at the point; completes empty when there is none. */
    Maybe findAddress(GeoPoint point);
}
