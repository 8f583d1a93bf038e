package app.messages;

import app.protocol.Message2;

/** Message 241, made by MessageFactory(21); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage21 implements Message2 {
    @Override
    public int getId() {
        return 241;
    }
}
