package app.messages;

import app.protocol.Message2;

/** Message 333, made by MessageFactory(14); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage14 implements Message2 {
    @Override
    public int getId() {
        return 333;
    }
}
