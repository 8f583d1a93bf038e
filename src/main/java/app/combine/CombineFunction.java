package app.combine;

import app.util.LoadResult;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines the latest values of two inputs, chosen by kind: 18 pairs the two values into a
 * LoadResult (first, second); 19 is valid only while both inputs are valid.
 */
public final class CombineFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public CombineFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 18:
                return new LoadResult(first, second);
            case 19:
                return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second);
            default:
                throw new IllegalStateException("CombineFunction kind " + kind + " is unknown");
        }
    }
}
