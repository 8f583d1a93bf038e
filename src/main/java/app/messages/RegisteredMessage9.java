package app.messages;

import app.protocol.Message2;

/** Message 920, made by MessageFactory(9); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage9 implements Message2 {
    @Override
    public int getId() {
        return 920;
    }
}
