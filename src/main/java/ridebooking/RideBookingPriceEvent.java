/*
 * Adds a price string to a RideBookingEvent; title, subtitle and both flags pass straight to the
 * base constructor.
 */
package ridebooking;

/** A ride shown with its price. */
public class RideBookingPriceEvent extends RideBookingEvent {
    public final String price;

    public RideBookingPriceEvent(String title, String subtitle, boolean highlighted, boolean upcoming, String price) {
        super(title, subtitle, highlighted, upcoming);
        this.price = price;
    }
}
