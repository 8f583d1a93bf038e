package app.dispatch;

import android.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

/** Pairs the latest values of two streams; kind 7 pairs the account with the company list, 25 a pickup delay with its region, 19 two validity sets. */
public final class PairCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 7) {
            return new Pair<>(first, second);
        }
        if (kind == 25) {
            // An order draft's pickup delay with the region its search found (city and time zone offset).
            app.pickup.TripInfo region = (app.pickup.TripInfo) ((app.util.LoadResult) second).first;
            return new app.pickup.TripInfo((Long) first, region == null ? null : region.city, region == null ? null : region.offset);
        }
        if (kind == 19) {
            // The validity sets of both inputs, together.
            java.util.Set<Object> both = new java.util.HashSet<>((java.util.Set<Object>) first);
            both.addAll((java.util.Set<Object>) second);
            return both;
        }
        throw new IllegalArgumentException("PairCombiner: unknown kind " + kind);
    }
}
