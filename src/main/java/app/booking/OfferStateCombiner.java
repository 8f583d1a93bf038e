package app.booking;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import util.ValuePair;

/**
 * Applies the selected offer filter: as a predicate it keeps what the filter accepts, as a switch step
 * it passes on only what the filter accepts, and it pairs two latest values.
 */
public final class OfferStateCombiner implements Predicate<Object>, Function<Object, ObservableSource<Object>>,
        BiFunction<Object, Object, Object> {
    private final OfferStateSource source;

    public OfferStateCombiner(OfferStateSource source) {
        this.source = source;
    }

    @Override
    public boolean test(Object value) throws Throwable {
        return source.selectedFilter.test(value);
    }

    @Override
    public ObservableSource<Object> apply(Object value) throws Throwable {
        return test(value) ? Observable.just(value) : Observable.empty();
    }

    @Override
    public Object apply(Object first, Object second) {
        return new ValuePair(first, second);
    }
}
