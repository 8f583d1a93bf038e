package app.verification;

import app.passenger.events.ProfileStore;

/** Checks of the passenger's payment cards, kept with the profile store they are recorded in. */
public final class CardVerifier {
    public final ProfileStore store;

    public CardVerifier(ProfileStore store) {
        this.store = store;
    }
}
