package app.location;

import app.geo.AddressLookup;
import app.geo.LocationProvider;
import app.model.Address3;
import app.places.PlacesRepository;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

/**
 * Finds the address the passenger is at: the device's position turned into an address. A result
 * the view brings (onAddressResult) is remembered among the places and ends the pending search.
 */
public final class LocationSearch {
    public final LocationProvider locationProvider;
    public final AddressLookup addressLookup;
    public final PlacesRepository placesRepository;
    private MaybeSubject<Result> pending = MaybeSubject.create();

    public LocationSearch(LocationProvider locationProvider, AddressLookup addressLookup, PlacesRepository placesRepository) {
        this.locationProvider = locationProvider;
        this.addressLookup = addressLookup;
        this.placesRepository = placesRepository;
    }

    /** Looks the address up at the device's current position; empty when either is unknown. */
    public Maybe<Result> search() {
        if (locationProvider == null || addressLookup == null) {
            return Maybe.empty();
        }
        return locationProvider.currentLocation().flatMap(addressLookup::lookup).map(Result::new);
    }

    /** The result the view will bring; completes empty when none comes before the next search. */
    public Maybe<Result> pendingResult() {
        return pending;
    }

    /** Takes the address the passenger chose in the view. */
    public void onAddressResult(Result result) {
        if (result != null && result.address != null && placesRepository != null) {
            placesRepository.remember(result.address).onErrorComplete().subscribe();
        }
        MaybeSubject<Result> done = pending;
        pending = MaybeSubject.create();
        if (result != null) {
            done.onSuccess(result);
        } else {
            done.onComplete();
        }
    }

    /** An address found for the passenger. */
    public static final class Result {
        public final Address3 address;

        public Result(Address3 address) {
            this.address = address;
        }
    }
}
