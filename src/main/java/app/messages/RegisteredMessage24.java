package app.messages;

import app.protocol.Message2;

/** Message 1290, made by MessageFactory(24); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage24 implements Message2 {
    @Override
    public int getId() {
        return 1290;
    }
}
