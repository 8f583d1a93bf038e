package profile;

import app.passenger.events.ProfileStore;

/** Holds the profile store that device and installation tags are written to. */
public final class ProfileHolder {
    public final ProfileStore store;

    public ProfileHolder(ProfileStore store) {
        this.store = store;
    }
}
