package app.messages;

import app.protocol.Message2;

/** Message 517, made by MessageFactory(18); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage18 implements Message2 {
    @Override
    public int getId() {
        return 517;
    }
}
