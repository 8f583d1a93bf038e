package ridebooking;

/** A ride row that shows its details on a timeline. */
public interface RideBookingTitleItem extends RideBookingView {
}
