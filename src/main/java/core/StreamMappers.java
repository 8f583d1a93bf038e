package core;

import java.util.Collection;
import java.util.Optional;

import app.tracking.SingletonHolder;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Maps and filters the side menu's source streams, by kind: 27 turns the wallets into the first
 * one (an Optional, empty with none), 0 gives the running checkout as an Optional (the checkout
 * state stream emits one already, empty while none runs; any other value counts as running), 10 lets every
 * repository change event through, 11 turns a change event into a refresh tick.
 */
public final class StreamMappers implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public StreamMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 27:
                Collection<?> wallets = (Collection<?>) value;
                return wallets.isEmpty() ? Optional.empty() : Optional.of(wallets.iterator().next());
            case 0:
                return value instanceof Optional ? value : Optional.of(value);
            default:
                return SingletonHolder.INSTANCE;
        }
    }

    @Override
    public boolean test(Object event) {
        return event != null;
    }
}
