package booking;

/** The overlay over the booking map; pending marks it as waiting for a redraw. */
public class MapOverlay {
    public boolean pending;

    /** Redraws the overlay; animated tells whether the change is animated. */
    public void update(boolean animated) {
        pending = false;
    }
}
