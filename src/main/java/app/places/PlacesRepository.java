package app.places;

import app.model.Address3;

import io.reactivex.rxjava3.core.Completable;

/** The passenger's recent and saved places; an address used for an order is remembered here. */
public interface PlacesRepository {
    Completable remember(Address3 address);
}
