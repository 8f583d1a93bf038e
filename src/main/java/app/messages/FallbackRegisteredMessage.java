package app.messages;

import app.protocol.Message2;

/** Message 405, made by MessageFactory(29); its fields are not known, so it reads and writes only its id. */
public final class FallbackRegisteredMessage implements Message2 {
    @Override
    public int getId() {
        return 405;
    }
}
