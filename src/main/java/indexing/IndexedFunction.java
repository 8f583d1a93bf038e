package indexing;

import java.util.function.Function;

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
        // the session's place search (location.ServerLocationApi) finds each place as the hint to resolve when picked
        return (AddressPoint) value;
    }
}
