package app.booking.filter;

import app.util.LoadResult;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Steps of an order draft's streams, chosen by kind. As functions: 0 unwraps the current city (an
 * Optional) into its pending waypoints, none when unknown; 1 copies them into a new list; 2
 * copies the draft's twelve input values (both combined stages, already in one list). As a combiner:
 * 3 pairs the draft's values with the latest tip.
 */
public final class SwitchFunction implements Function<Object, Object>, BiFunction<Object, Object, Object> {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((Optional) value).orElse(Collections.emptyList());
            case 1:
                return value instanceof Collection ? new ArrayList<>((Collection) value) : new ArrayList<>();
            case 2:
                // The second stage (CombinedFunction) already gives the twelve values in order.
                return new ArrayList<>((List<Object>) value);
            default:
                throw new IllegalStateException("SwitchFunction kind " + kind + " is not a function");
        }
    }

    @Override
    public Object apply(Object values, Object tip) {
        if (kind != 3) {
            throw new IllegalStateException("SwitchFunction kind " + kind + " is not a combiner");
        }
        return new LoadResult(values, tip);
    }
}
