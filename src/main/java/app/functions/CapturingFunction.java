package app.functions;

import app.util.LoadResult;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * A function holding the values it was built with, chosen by kind: 15 pairs an optional answer
 * with the itinerary it was asked for, as LoadResult(answer or null, itinerary).
 */
public final class CapturingFunction implements Function<Object, MaybeSource<Object>> {
    public final int kind;
    public final Object owner;
    public final Object captured;

    public CapturingFunction(int kind, Object owner, Object captured) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        if (kind == 15) {
            Object answer = ((Optional) value).orElse(null);
            return Maybe.just(new LoadResult(answer, captured));
        }
        throw new IllegalStateException("CapturingFunction kind " + kind + " is not defined");
    }
}
