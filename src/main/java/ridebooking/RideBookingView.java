package ridebooking;

/** A row of the ride booking lists. */
public interface RideBookingView {
}
