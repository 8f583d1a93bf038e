package app.messages;

import app.protocol.Message2;

/** Message 413, made by MessageFactory(27); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage27 implements Message2 {
    @Override
    public int getId() {
        return 413;
    }
}
