package app.messages;

import app.protocol.Message2;

/** Message 267, made by MessageFactory(6); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage6 implements Message2 {
    @Override
    public int getId() {
        return 267;
    }
}
