package booking;

import java.util.List;

/** What the passenger has picked on the booking map: the selected stops and the current one. */
public interface BookingState {
    /** The selected stops, or null before any selection. */
    List<?> getSelection();

    /** The stop being edited, or null. */
    Object getCurrentStop();

    /** Ends the selection. */
    void close();
}
