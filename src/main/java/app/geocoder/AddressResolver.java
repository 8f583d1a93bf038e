package app.geocoder;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

/** Looks up the address of a point. */
public interface AddressResolver {
    /** The address at the point; empty when none is known. */
    Maybe resolve(GeoPoint point);
}
