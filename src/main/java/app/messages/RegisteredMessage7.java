package app.messages;

import app.protocol.Message2;

/** Message 919, made by MessageFactory(7); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage7 implements Message2 {
    @Override
    public int getId() {
        return 919;
    }
}
