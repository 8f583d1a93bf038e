package trips;

import app.messages.Booking;

import model.Money;

/** A trip's route (when known) and its price estimate (when one was given), read off its booking. */
public final class TripDetails {
    /** Null when the booking carries neither distance nor duration. */
    public final Route route;
    /** Null when the booking carries no estimated cost. */
    public final Estimate estimate;

    /** The order's id (the booking's order reference), or null. */
    public final Object id;
    /** The order draft the trip was made from, or null. */
    public final app.messages.Itinerary itinerary;
    public final Settings settings;
    /** Where the trip starts and ends, as a notice about it is headed (the draft's origin and destination); null when unknown. */
    public final String title;
    public final String subtitle;
    /** Whether the passenger can chat with the driver. */
    public final boolean chatEnabled;
    /** The driver's previous order, while the driver is still finishing it; null otherwise. */
    public final PreviousOrder previousOrder;
    /** When the trip was made, in server time: when it reached its first status; null while it has none. */
    public final Long time;

    public TripDetails(Booking booking) {
        this(booking, null);
    }

    /** The details of trip's booking, with what the trip keeps besides (null for a booking alone). */
    public TripDetails(Booking booking, Trip trip) {
        this.route = booking.distance == null && booking.duration == null
                ? null : new Route(booking.distance, booking.duration);
        this.estimate = booking.estimatedCost == null ? null : new Estimate(booking.estimatedCost);
        this.id = booking.card;
        this.itinerary = trip == null ? null : trip.itinerary;
        this.title = itinerary == null ? null : itinerary.origin;
        this.subtitle = itinerary == null ? null : itinerary.destination;
        this.settings = trip == null ? null : trip.settings;
        this.chatEnabled = trip != null && trip.chatEnabled;
        this.previousOrder = trip == null ? null : trip.previousOrder;
        this.time = trip == null || trip.statusHistory.isEmpty() ? null : trip.statusHistory.get(0).timestamp;
    }

    /** The trip's settings: how long the driver may take to arrive after setting off (null for no limit), and whether tips are allowed. */
    public static final class Settings {
        public final Timeout arrivalTimeout;
        public final boolean tipsAllowed;

        public Settings(Timeout arrivalTimeout, boolean tipsAllowed) {
            this.arrivalTimeout = arrivalTimeout;
            this.tipsAllowed = tipsAllowed;
        }
    }

    /** A length of time in milliseconds. */
    public static final class Timeout {
        public final long millis;

        public Timeout(long millis) {
            this.millis = millis;
        }
    }

    /** The driver's previous order: its id (null when unknown) and whether it is completed. */
    public static final class PreviousOrder {
        public final Object orderId;
        public final boolean completed;

        public PreviousOrder(Object orderId, boolean completed) {
            this.orderId = orderId;
            this.completed = completed;
        }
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
