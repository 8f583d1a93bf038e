package app.functional;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Merged small stream steps chosen by kind. As a predicate: 29 passes present Optionals; 23, 25, 26
 * and 27 pass the order events (app.placeevents.PlaceEvents) of one type: changed, removed, placed
 * and rated orders. As a function: 24 turns an order's record (app.messages.Booking) into its trip.
 */
public final class CommonFunctions implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 23:
                return value instanceof app.placeevents.PlaceEvents.Changed;
            case 25:
                return value instanceof app.placeevents.PlaceEvents.Removed;
            case 26:
                return value instanceof app.placeevents.PlaceEvents.Placed;
            case 27:
                return value instanceof app.placeevents.PlaceEvents.Rated;
            case 29:
                return ((Optional<?>) value).isPresent();
            default:
                throw new IllegalStateException("CommonFunctions kind " + kind + " is not a predicate");
        }
    }

    @Override
    public Object apply(Object value) {
        if (kind == 24) {
            // the order's one trip, which its pushes keep up to date (its driver, its company)
            app.messages.Booking booking = (app.messages.Booking) value;
            return booking.card == null ? new trips.Trip(booking) : app.placeevents.PlaceEvents.get().trip(booking.card);
        }
        throw new IllegalStateException("CommonFunctions kind " + kind + " is not a function");
    }
}
