package location;

import android.location.Location;

/** An item that waits for a location: the last update it received and that update's location. */
public final class LocationItem {
    public LocationUpdate update;
    public Location location;
}
