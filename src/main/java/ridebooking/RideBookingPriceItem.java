package ridebooking;

/** A ride row that shows a price. */
public interface RideBookingPriceItem extends RideBookingView {
}
