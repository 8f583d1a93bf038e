package app.messages;

import app.protocol.Message2;

/** Message 406, made by MessageFactory(23); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage23 implements Message2 {
    @Override
    public int getId() {
        return 406;
    }
}
