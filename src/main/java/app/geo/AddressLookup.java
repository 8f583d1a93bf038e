package app.geo;

import app.model.Address3;

import io.reactivex.rxjava3.core.Maybe;

/** Finds the address at a position (reverse geocoding); empty when there is none. */
public interface AddressLookup {
    Maybe<Address3> lookup(Object position);
}
