package ridebooking;

/** A ride row that shows an address. */
public interface RideBookingStatusItem extends RideBookingView {
}
