package app.fares;

import app.messages.Fare;
import app.messages.Itinerary;

import java.util.function.Predicate;

/**
 * Keeps the fares that can price the itinerary at the given time: an itinerary scheduled for later
 * (its time after now) needs a fare that may be booked ahead.
 */
public final class PriceFilter implements Predicate {
    public final Itinerary itinerary;
    public final long now;

    public PriceFilter(Itinerary itinerary, long now) {
        this.itinerary = itinerary;
        this.now = now;
    }

    @Override
    public boolean test(Object item) {
        Fare fare = (Fare) item;
        boolean scheduled = itinerary.scheduledTime != 0L && itinerary.scheduledTime > now;
        return !scheduled || fare.preorderAvailable;
    }
}
