package app.ride;

import java.util.function.Supplier;

/** Values computed from a region state; kind 1: whether the region's waypoints limit leaves no room for a stop. */
public final class EmptyPaymentMapper implements Supplier<Object> {
    public final EmptyPayment state;
    public final int kind;

    public EmptyPaymentMapper(EmptyPayment state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            int max = state.regionInfo.settings.maxWaypoints;
            // A limit that is not set counts as 2 points: a pickup and a dropoff, no stops.
            return (max <= 0 ? 2 : max) <= 2;
        }
        throw new IllegalArgumentException("EmptyPaymentMapper: unknown kind " + kind);
    }
}
