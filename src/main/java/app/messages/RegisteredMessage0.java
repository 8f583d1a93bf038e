package app.messages;

import app.protocol.Message2;

/** Message 1508, made by MessageFactory(0); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage0 implements Message2 {
    @Override
    public int getId() {
        return 1508;
    }
}
