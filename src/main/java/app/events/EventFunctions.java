package app.events;

import io.reactivex.rxjava3.functions.Function;

/** Steps over event streams, chosen by kind: 10 turns an order's record (app.messages.Booking) into its trip. */
public final class EventFunctions implements Function<Object, Object> {
    public final int kind;

    public EventFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 10) {
            return new trips.Trip((app.messages.Booking) value);
        }
        throw new IllegalStateException("EventFunctions kind " + kind + " is not a function");
    }
}
