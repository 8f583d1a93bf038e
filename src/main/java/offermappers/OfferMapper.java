package offermappers;

import io.reactivex.rxjava3.functions.Function;

/** Kind 16 maps the order's pickup delay (OrderStream.delayMillis) to whether the pickup is at a set time (a delay above 0). */
public final class OfferMapper implements Function<Object, Object> {
    private final int kind;

    public OfferMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object settings) {
        if (kind != 16) {
            throw new IllegalStateException("kind " + kind);
        }
        return settings instanceof Long && (Long) settings > 0;
    }
}
