package trips;

import app.di.AppComponent;
import app.messages.Booking;
import app.messages.TripsResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a reply of the trips history into trips, chosen by kind; kind 0 makes one Trip per booking
 * of a TripsResponse, in the reply's order (an empty list when the reply has none).
 */
public final class TripMapper implements Function<Object, Object> {
    public final AppComponent component;
    public final int kind;

    public TripMapper(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown TripMapper kind " + kind);
        }
        List<Booking> orders = ((TripsResponse) value).orders;
        List<Trip> trips = new ArrayList<>();
        if (orders != null) {
            for (Booking booking : orders) {
                trips.add(new Trip(booking));
            }
        }
        return trips;
    }
}
