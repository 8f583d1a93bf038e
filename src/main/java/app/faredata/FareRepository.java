package app.faredata;

import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Single;

/** Where the offers (a region's tariffs) around a location come from. */
public interface FareRepository {
    Single loadOffer(GeoPoint location);
}
