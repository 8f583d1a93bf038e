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
 * flattens the two combined stages of the draft's inputs into one list of values. As a combiner:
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
            case 2: {
                // The first value is the first stage's list; the others are single inputs (some
                // of them lists themselves, kept whole).
                List<Object> stages = (List<Object>) value;
                List<Object> values = new ArrayList<>((List<Object>) stages.get(0));
                values.addAll(stages.subList(1, stages.size()));
                return values;
            }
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
