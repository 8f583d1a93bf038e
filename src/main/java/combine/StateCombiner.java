package combine;

import android.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

import orderflow.OrderState;

/** Combines a change of an order's state with another stream's value; kind 3 pairs the user state change with the signed-in user. */
public final class StateCombiner implements BiFunction<Object, Object, Object> {
    public final OrderState state;
    public final int kind;

    public StateCombiner(OrderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object apply(Object change, Object value) {
        if (kind == 3) {
            return new Pair<>(change, value);
        }
        throw new IllegalArgumentException("StateCombiner: unknown kind " + kind);
    }
}
