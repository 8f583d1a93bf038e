package indexing;

import java.util.function.Function;

import model.NearbyPlace;
import places.AddressPoint;

/** Mappers chosen by kind: 24 turns a place found by the address search into the hint shown for it. */
public final class IndexedFunction implements Function<Object, Object> {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 24) {
            throw new IllegalStateException("kind " + kind);
        }
        NearbyPlace place = (NearbyPlace) value;
        return new AddressPoint(place.placeId, place.name);
    }
}
