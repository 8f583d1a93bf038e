package routing;

import java.util.function.Predicate;

import app.order.states.OrderStates;

/** Filters of order state names. */
public final class EventFilters {
    /** Keeps the states in which a pickup or dropoff address is being geocoded. */
    public static final Predicate GEOCODING_STATES = state -> OrderStates.geocodingStates.contains(state);

    private EventFilters() {
    }
}
