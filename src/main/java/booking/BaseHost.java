package booking;

/** A screen that hosts the booking map. */
public abstract class BaseHost {
    public final MapController controller;

    protected BaseHost(MapController controller) {
        this.controller = controller;
    }

    public abstract BookingState state();
}
