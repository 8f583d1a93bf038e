package app.ride.flow;

/** The flow that shows the ride status; ComponentResolver builds a new one on each call. */
public final class RideStatusFlow {
}
