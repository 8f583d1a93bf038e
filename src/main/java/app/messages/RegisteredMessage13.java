package app.messages;

import app.protocol.Message2;

/** Message 332, made by MessageFactory(13); its fields are not known, so it reads and writes only its id. */
public final class RegisteredMessage13 implements Message2 {
    @Override
    public int getId() {
        return 332;
    }
}
