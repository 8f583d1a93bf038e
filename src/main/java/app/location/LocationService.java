package app.location;

import io.reactivex.rxjava3.core.Single;

import app.model.GeoPoint;

/** Resolves coordinates to the region info of the place they are in. */
public interface LocationService {
    Single resolve(GeoPoint coordinates);
}
