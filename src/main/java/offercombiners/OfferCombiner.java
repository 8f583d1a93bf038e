package offercombiners;

import io.reactivex.rxjava3.functions.BiFunction;
import util.ValuePair;

/** Kind 17 pairs the latest offer event with the latest pickup-time setting. */
public final class OfferCombiner implements BiFunction<Object, Object, Object> {
    private final int kind;

    public OfferCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object event, Object timePickup) {
        if (kind != 17) {
            throw new IllegalStateException("kind " + kind);
        }
        return new ValuePair(event, timePickup);
    }
}
