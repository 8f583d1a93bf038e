package app.geo;

import io.reactivex.rxjava3.core.Maybe;

/** The device's current position, when one can be had. */
public interface LocationProvider {
    Maybe<Object> currentLocation();
}
