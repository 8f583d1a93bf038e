package offermappers;

import io.reactivex.rxjava3.functions.Function;

/** Kind 16 maps order settings to whether the pickup is at a set time (a Boolean setting that is true). */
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
        return Boolean.TRUE.equals(settings);
    }
}
