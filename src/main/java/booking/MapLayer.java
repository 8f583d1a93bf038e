package booking;

/** One drawn layer of the booking map (route, markers or labels). */
public interface MapLayer {
    /** Clears the layer so it is drawn again from the current state. */
    void reset();
}
