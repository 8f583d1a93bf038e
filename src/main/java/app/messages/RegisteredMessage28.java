package app.messages;

import app.protocol.Message2;

/** Message 416, made by MessageFactory(28); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage28 implements Message2 {
    @Override
    public int getId() {
        return 416;
    }
}
