package app.messages;

import app.protocol.Message2;

/** Message 1289, made by MessageFactory(25); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage25 implements Message2 {
    @Override
    public int getId() {
        return 1289;
    }
}
