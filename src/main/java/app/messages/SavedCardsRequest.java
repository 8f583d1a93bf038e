package app.messages;

import app.protocol.Message2;

/**
 * Message 3205 (the app's own): asks the server for the passenger's saved cards; it has no fields of its own, and the
 * reply is a SavedCardsResponse.
 */
public final class SavedCardsRequest implements Message2 {
    public static final int ID = 3205;

    @Override
    public int getId() {
        return ID;
    }
}
