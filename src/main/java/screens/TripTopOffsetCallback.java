/*
 * Supplies a constant top offset: getAsInt returns the size passed to the constructor, unlike the
 * bottom callback, which adds a panel's height.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerTripActivity;

import java.util.function.IntSupplier;

/** The trip map's top padding: a fixed size. */
public final class TripTopOffsetCallback implements IntSupplier {
    public final PassengerTripActivity activity;
    public final int size;

    public TripTopOffsetCallback(PassengerTripActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public int getAsInt() {
        return size;
    }
}
