package app.devices;

import app.logging.EventTracker;

/** Reads the device's info for the session; failures are logged with log. */
public final class DeviceInfoProvider {
    public final EventTracker log = EventTracker.forClass(DeviceInfoProvider.class);
}
