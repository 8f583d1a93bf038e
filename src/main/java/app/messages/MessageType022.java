package app.messages;

import app.protocol.Message2;

/** Message 271, made by MessageFactory3(23); its fields are not known, so it reads and writes only its id. */
public final class MessageType022 implements Message2 {
    @Override
    public int getId() {
        return 271;
    }
}
