package app.messages;

import app.protocol.Message2;

/** Message 526, made by MessageFactory(20); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage20 implements Message2 {
    @Override
    public int getId() {
        return 526;
    }
}
