package combining;

import app.tuples.CacheEntry;
import app.util.LoadResult;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines the latest values of two streams, chosen by kind. Kind 19: the coupons and the trip,
 * as a LoadResult. Kind 25: the filtered and the unfiltered transactions, as a CacheEntry.
 */
public final class CombineFunction implements BiFunction<Object, Object, Object> {
    public final int kind;

    public CombineFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 19:
                return new LoadResult(first, second);
            case 25:
                return new CacheEntry(first, second);
            default:
                throw new IllegalArgumentException("CombineFunction: unknown kind " + kind);
        }
    }
}
