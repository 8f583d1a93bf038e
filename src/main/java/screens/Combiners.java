package screens;

import android.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

/** Combiners of two streams; kind 17 pairs the latest quote with the latest pickup time. */
public final class Combiners implements BiFunction<Object, Object, Object> {
    public final int kind;

    public Combiners(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 17) {
            return new Pair<>(first, second);
        }
        throw new IllegalArgumentException("Combiners: unknown kind " + kind);
    }
}
