package notes;

/** The note the passenger leaves for the driver. */
public final class OrderNote {
    public String text;
    /** The booking's order (app.booking.filter.OrderStream) the note and the pickup's details are kept in. */
    public app.booking.filter.OrderStream order;
}
