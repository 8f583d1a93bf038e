package app.dispatch;

import android.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

/** Pairs the latest values of two streams; kind 7 pairs the account with the company list. */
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
        throw new IllegalArgumentException("PairCombiner: unknown kind " + kind);
    }
}
