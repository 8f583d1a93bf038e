package loader;

import app.passenger.events.ProfileStore;

/** Fills the device info the server is told of from the ids saved in the profile store. */
public final class DeviceInfoLoader {
    public final ProfileStore store;

    public DeviceInfoLoader(ProfileStore store) {
        this.store = store;
    }
}
