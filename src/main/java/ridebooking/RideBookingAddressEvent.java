/*
 * Adds an address string to a RideBookingEvent; the first four constructor arguments go unchanged
 * to the base constructor.
 */
package ridebooking;

/** A ride shown with its address. */
public class RideBookingAddressEvent extends RideBookingEvent {
    public final String address;

    public RideBookingAddressEvent(String title, String subtitle, boolean highlighted, boolean upcoming, String address) {
        super(title, subtitle, highlighted, upcoming);
        this.address = address;
    }
}
