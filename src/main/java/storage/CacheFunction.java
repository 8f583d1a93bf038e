package storage;

import io.reactivex.rxjava3.functions.Function;
import model.PaymentData;

/** Keeps a value in the cache on its way down a stream. Kind 6: payment data, under its method's name. */
public final class CacheFunction implements Function<Object, Object> {
    public final KeyValueStore cache;
    public final int kind;

    public CacheFunction(KeyValueStore cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
                PaymentData data = (PaymentData) value;
                if (data.type != null) {
                    cache.put(data.type.name(), data);
                }
                return data;
            default:
                throw new IllegalStateException("Unknown CacheFunction kind " + kind);
        }
    }
}
