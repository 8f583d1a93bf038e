package app.ride;

import java.util.function.Supplier;

/** Values computed from a region state; kind 1: whether the route already holds the points the region allows. */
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
            int points = 0;
            for (int i = 0; state.route != null && i < state.route.getSize(); i++) {
                points += state.route.getItem(i) != null && state.route.getItem(i).address != null ? 1 : 0;
            }
            // A limit that is not set counts as 2 points: a pickup and a dropoff, no stops.
            return points >= (max <= 0 ? 2 : max);
        }
        throw new IllegalArgumentException("EmptyPaymentMapper: unknown kind " + kind);
    }
}
