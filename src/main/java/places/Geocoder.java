package places;

import domain.Place;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/** Finds the addresses of places. */
public interface Geocoder {
    /** The places found at the given places' points, nearest first. */
    Maybe<List<Place>> reverseGeocode(List<Place> places);
}
