package app.location;

import io.reactivex.rxjava3.core.Single;

import model.Coordinates;

/** Resolves coordinates to the region info of the place they are in. */
public interface LocationService {
    Single resolve(Coordinates coordinates);
}
