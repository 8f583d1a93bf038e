package combiners;

import app.logging.EventTracker;

import fares.Tariff;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import network.DohResolver;

import sources.DohQuery;
import sources.DohSource;

/**
 * Turns a loaded list into a Maybe, with three captured values, by kind. 15: the addresses a
 * DNS-over-HTTPS lookup found, or nothing (logged) when it found none. 26: the loaded tariff with
 * the id of the captured tariff, or nothing when the list lacks it.
 */
public final class TripleFunction implements Function<Object, MaybeSource<Object>> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleFunction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        List<?> list = (List<?>) value;
        switch (kind) {
            case 15: {
                if (list.isEmpty()) {
                    EventTracker logger = ((DohResolver) first).logger;
                    logger.warn("No addresses for " + third + " from doh source " + (DohSource) second);
                    return Maybe.empty();
                }
                return Maybe.just(list);
            }
            case 26: {
                String id = ((Tariff) third).id;
                for (Object item : list) {
                    if (id != null && id.equals(((Tariff) item).id)) {
                        return Maybe.just(item);
                    }
                }
                return Maybe.empty();
            }
            default:
                throw new IllegalStateException("Unknown TripleFunction kind " + kind);
        }
    }
}
