package app.messages;

import app.protocol.Message2;

/**
 * Message 3161 (the app's own, the answer to a card session's RequestBuilder 3100): the card's bank refused its 3-D Secure
 * check, and the top-up waits for the page to be gone through again. It carries no fields.
 */
public final class ThreeDsCheckRefused implements Message2 {
    public static final int ID = 3161;

    @Override
    public int getId() {
        return ID;
    }
}
