package booking;

/** The booking screen's host of the map and its selection. */
public class BookingHost extends BaseHost {
    private final BookingState state;

    public BookingHost(MapController controller, BookingState state) {
        super(controller);
        this.state = state;
    }

    @Override
    public BookingState state() {
        return state;
    }
}
