package app.messages;

import app.protocol.Message2;

/** Message 525, made by MessageFactory(19); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage19 implements Message2 {
    @Override
    public int getId() {
        return 525;
    }
}
