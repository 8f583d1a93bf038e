package screens;

import domain.Place;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/** Merges geocoding results into a place; kind 0 keeps the place's point and takes the first result's address. */
public final class PlaceMerger implements Function<Object, Object> {
    public final Place place;
    public final int kind;

    public PlaceMerger(Place place, int kind) {
        this.place = place;
        this.kind = kind;
    }

    @Override
    public Object apply(Object results) {
        if (kind != 0) {
            throw new IllegalArgumentException("PlaceMerger: unknown kind " + kind);
        }
        Place found = (Place) ((List<?>) results).get(0);
        return new Place(place.point, found.address);
    }
}
