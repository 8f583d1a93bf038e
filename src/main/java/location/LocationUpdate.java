package location;

import android.location.Location;

/** A location fix delivered to a waiting item. */
public final class LocationUpdate {
    public final Location location;

    public LocationUpdate(Location location) {
        this.location = location;
    }
}
