package app.messages;

import app.protocol.Message2;

/** Message 253, made by MessageFactory(16); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage16 implements Message2 {
    @Override
    public int getId() {
        return 253;
    }
}
