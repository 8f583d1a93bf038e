package app.messages;

import app.protocol.Message2;

/** Message 1203, made by MessageFactory(8); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage8 implements Message2 {
    @Override
    public int getId() {
        return 1203;
    }
}
