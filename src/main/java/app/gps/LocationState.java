package app.gps;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's location is switched on (the location requirement LOCATION_SERVICE). */
public final class LocationState {
    public final Context context;

    public LocationState(Context context) {
        this.context = context;
    }

    /** Whether location is on in the device's settings. */
    public boolean isAvailable() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
