package app.booking;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.List;
import util.ValuePair;

/**
 * The order's pending points as its loader takes them: as a predicate it keeps the lists of points,
 * as a switch step it passes on only those, and it pairs two latest values.
 */
public final class OfferStateCombiner implements Predicate<Object>, Function<Object, ObservableSource<Object>>,
        BiFunction<Object, Object, Object> {
    private final DeliveryOrderLoader source;

    public OfferStateCombiner(DeliveryOrderLoader source) {
        this.source = source;
    }

    @Override
    public boolean test(Object value) {
        return value instanceof List;
    }

    @Override
    public ObservableSource<Object> apply(Object value) {
        return test(value) ? Observable.just(value) : Observable.empty();
    }

    @Override
    public Object apply(Object first, Object second) {
        return new ValuePair(first, second);
    }
}
