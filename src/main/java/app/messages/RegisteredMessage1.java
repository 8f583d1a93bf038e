package app.messages;

import app.protocol.Message2;

/** Message 1673, made by MessageFactory(1); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage1 implements Message2 {
    @Override
    public int getId() {
        return 1673;
    }
}
