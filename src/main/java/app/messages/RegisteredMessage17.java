package app.messages;

import app.protocol.Message2;

/** Message 240, made by MessageFactory(17); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage17 implements Message2 {
    @Override
    public int getId() {
        return 240;
    }
}
