package app.trips;

/** The trip filter module the application graph and the payment component are built with. */
public final class TripFilter {
}
