package app.messages;

import app.protocol.Message2;

/** Message 243, made by MessageFactory(15); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage15 implements Message2 {
    @Override
    public int getId() {
        return 243;
    }
}
