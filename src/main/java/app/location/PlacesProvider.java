package app.location;

import app.model.Address2;
import app.model.GeoPoint;
import app.model.PlacesVendor;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/** A places service: nearby places around a point and the details of a found address. */
public interface PlacesProvider {
    /** Which service this is. */
    PlacesVendor getVendor();

    /** Places within meters of the point; fails when the search cannot start. */
    Maybe findNearby(GeoPoint geoPoint, Float meters);

    /** The full details of an address this service found. */
    Single loadDetails(Address2 address);
}
