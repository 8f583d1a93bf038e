package app.messages;

import app.protocol.Message2;

/** Message 1684, made by MessageFactory(4); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage4 implements Message2 {
    @Override
    public int getId() {
        return 1684;
    }
}
