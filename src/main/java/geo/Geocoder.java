package geo;

import io.reactivex.rxjava3.core.Maybe;

import model.Coordinates;

/** Finds the address at a point; empty when there is none. */
public interface Geocoder {
    Maybe<Object> geocode(Coordinates coordinates);
}
