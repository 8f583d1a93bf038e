package app.rides;

/** The rides the passenger has. */
public final class RideRepository {
}
