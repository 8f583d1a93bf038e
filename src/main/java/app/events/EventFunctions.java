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
            // the order's one trip, which its pushes keep up to date (its driver, its company)
            app.messages.Booking booking = (app.messages.Booking) value;
            return booking.card == null ? new trips.Trip(booking) : app.placeevents.PlaceEvents.get().trip(booking.card);
        }
        throw new IllegalStateException("EventFunctions kind " + kind + " is not a function");
    }
}
