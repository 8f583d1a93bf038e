package app.messages;

import app.protocol.Message2;

/** Message 991, made by MessageFactory(10); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage10 implements Message2 {
    @Override
    public int getId() {
        return 991;
    }
}
