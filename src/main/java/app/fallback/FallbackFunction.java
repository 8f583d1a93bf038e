package app.fallback;

import app.inappmessaging.CombinedSource;
import app.pickup.TripInfo;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.Optional;

/**
 * Kind 23: when the server cannot say which pickup times it offers for a date, the requested time
 * itself is offered; the failure is logged with the date.
 */
public final class FallbackFunction implements Function {
    public final CombinedSource source;
    public final String date;
    public final TripInfo requested;
    public final int kind;

    public FallbackFunction(CombinedSource source, String date, TripInfo requested, int kind) {
        this.source = source;
        this.date = date;
        this.requested = requested;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        source.tracker.warn("Pickup times for {} failed, offering the requested time", date, error);
        return Optional.of(Collections.singletonList(requested));
    }
}
