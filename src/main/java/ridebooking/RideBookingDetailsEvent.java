package ridebooking;

/** A ride with a detail line shown on its timeline. */
public class RideBookingDetailsEvent extends RideBookingEvent {
    public final String detail;

    public RideBookingDetailsEvent(String title, String subtitle, boolean highlighted, boolean upcoming, String detail) {
        super(title, subtitle, highlighted, upcoming);
        this.detail = detail;
    }
}
