package app.offers;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Single;

/** Loads what is offered around a location (its region's tariffs), giving up after a timeout. */
public interface OfferService {
    /** The offer for the location; fails when no answer comes within timeoutMs milliseconds. */
    Single loadWithTimeout(GeoPoint location, long timeoutMs);
}
