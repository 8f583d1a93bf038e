package app.messages;

import app.protocol.Message2;

/** Message 412, made by MessageFactory(26); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage26 implements Message2 {
    @Override
    public int getId() {
        return 412;
    }
}
