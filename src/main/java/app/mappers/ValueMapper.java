package app.mappers;

import android.util.Pair;

import io.reactivex.rxjava3.functions.Function;

/** Maps a stream's value, chosen by kind. Kind 24: an order update (a Pair of the trip and what changed) to its trip. */
public final class ValueMapper implements Function<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
                return ((Pair) value).first;
            default:
                throw new IllegalArgumentException("ValueMapper: unknown kind " + kind);
        }
    }
}
