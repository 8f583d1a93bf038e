package app.storage;

import app.passenger.events.ProfileStore;

/** The preferences the session reads its saved ids (installation, device) from. */
public final class PreferenceHolder {
    public final ProfileStore store;

    public PreferenceHolder(ProfileStore store) {
        this.store = store;
    }
}
