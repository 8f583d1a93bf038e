package transforms;

import app.model.Address2;
import app.places.GooglePlacesSource;

import io.reactivex.rxjava3.functions.Function;

/** Kind 14: puts the loaded place's details (a placedata.PlaceData) on the address they were asked for and returns it. */
public final class PlaceMapper implements Function<Object, Object> {
    public final int kind;
    public final GooglePlacesSource source;
    public final Address2 address;

    public PlaceMapper(int kind, GooglePlacesSource source, Address2 address) {
        this.kind = kind;
        this.source = source;
        this.address = address;
    }

    @Override
    public Object apply(Object place) {
        if (kind != 14) {
            throw new IllegalStateException("Unknown PlaceMapper kind " + kind);
        }
        address.place = placemapping.PlaceMapper.toPlaceDetails((placedata.PlaceData) place);
        return address;
    }
}
