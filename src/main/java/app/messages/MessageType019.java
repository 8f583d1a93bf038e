package app.messages;

import app.protocol.Message2;

/** Message 268, made by MessageFactory3(12); its fields are not known, so it reads and writes only its id. */
public final class MessageType019 implements Message2 {
    @Override
    public int getId() {
        return 268;
    }
}
