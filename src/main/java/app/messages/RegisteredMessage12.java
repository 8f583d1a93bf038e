package app.messages;

import app.protocol.Message2;

/** Message 1517, made by MessageFactory(12); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage12 implements Message2 {
    @Override
    public int getId() {
        return 1517;
    }
}
