package app.devices;

import android.os.Build;

import app.logging.EventTracker;

/** Reads the device's info for the session; failures are logged with log. */
public final class DeviceInfoProvider implements app.diagnostics.DeviceInfoProvider {
    public final EventTracker log = EventTracker.forClass(DeviceInfoProvider.class);

    /** The device as the session describes it: its system version and model. */
    @Override
    public Info getInfo() {
        return () -> "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
