package routing;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Predicate;

import trips.Trip;

/** Tests a trip against the one it was made for, chosen by kind. Kind 2: the same order (equal order ids). */
public final class TripPredicate implements Predicate<Object> {
    public final Trip trip;
    public final int kind;

    public TripPredicate(Trip trip, int kind) {
        this.trip = trip;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind != 2) {
            throw new IllegalArgumentException("TripPredicate: unknown kind " + kind);
        }
        return Objects.equals(((Trip) value).getCard(), trip.getCard());
    }
}
