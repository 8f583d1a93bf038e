package app.storage;

import app.passenger.events.ProfileStore;

/** The wallet screen's access to the passenger's stored profile values (such as the pending payment's order id and key). */
public final class ProfileStorage {
    public final ProfileStore store;

    public ProfileStorage(ProfileStore store) {
        this.store = store;
    }
}
