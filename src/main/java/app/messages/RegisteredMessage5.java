package app.messages;

import app.protocol.Message2;

/** Message 1205, made by MessageFactory(5); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage5 implements Message2 {
    @Override
    public int getId() {
        return 1205;
    }
}
