package base;

/** Base of the passenger screens that only show a layout (pickup details, profile, addresses, trip info). */
public abstract class SimpleActivity extends PassengerRideScreenBase {
}
