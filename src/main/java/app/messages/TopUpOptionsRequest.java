package app.messages;

import app.protocol.Message2;

/**
 * Message 3094 (the app's own; the wallet top-up's options take 3094-3095): asks the server what a wallet top-up may
 * be paid by; it has no fields of its own, and the reply is a TopUpOptionsResponse.
 */
public final class TopUpOptionsRequest implements Message2 {
    public static final int ID = 3094;

    @Override
    public int getId() {
        return ID;
    }
}
