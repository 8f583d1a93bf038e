package trips;

import app.messages.Booking;

import model.Money;

/** A trip's route (when known) and its price estimate (when one was given), read off its booking. */
public final class TripDetails {
    /** Null when the booking carries neither distance nor duration. */
    public final Route route;
    /** Null when the booking carries no estimated cost. */
    public final Estimate estimate;

    public TripDetails(Booking booking) {
        this.route = booking.distance == null && booking.duration == null
                ? null : new Route(booking.distance, booking.duration);
        this.estimate = booking.estimatedCost == null ? null : new Estimate(booking.estimatedCost);
    }

    /** The trip's route: distance in metres and duration in seconds, each null when unknown. */
    public static final class Route {
        public final Double distance;
        public final Long duration;

        public Route(Double distance, Long duration) {
            this.distance = distance;
            this.duration = duration;
        }
    }

    /** The price estimated before the trip. */
    public static final class Estimate {
        public final Money cost;

        public Estimate(Money cost) {
            this.cost = cost;
        }
    }
}
