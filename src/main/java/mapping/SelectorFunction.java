package mapping;

import io.reactivex.rxjava3.functions.Function;

import trips.Trip;

/** Picks a value out of a stream's item, chosen by kind. Kind 24: a changed trip, read as a trips.Trip. */
public final class SelectorFunction implements Function<Object, Object> {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 24) {
            throw new IllegalArgumentException("SelectorFunction: unknown kind " + kind);
        }
        return (Trip) value;
    }
}
