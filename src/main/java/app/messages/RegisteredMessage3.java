package app.messages;

import app.protocol.Message2;

/** Message 1683, made by MessageFactory(3); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage3 implements Message2 {
    @Override
    public int getId() {
        return 1683;
    }
}
