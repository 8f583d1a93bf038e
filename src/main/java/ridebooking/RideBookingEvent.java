package ridebooking;

/** One ride of the ride booking lists: its title, subtitle, whether it is highlighted and upcoming. */
public class RideBookingEvent {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;
    /** Upcoming rides go to the first list, past ones to the second. */
    public final boolean upcoming;

    public RideBookingEvent(String title, String subtitle, boolean highlighted, boolean upcoming) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.upcoming = upcoming;
    }
}
