package calls;

import trips.Trip;

/** What the route dialog is opened about. */
public final class CallRequests {
    private CallRequests() {
    }

    /** The request to change the route of the trip. */
    public static CallRequest forTrip(Trip trip) {
        return new CallRequest(trip);
    }

    /** A route change asked for a trip. */
    public static final class CallRequest {
        public final Trip trip;

        public CallRequest(Trip trip) {
            this.trip = trip;
        }
    }
}
