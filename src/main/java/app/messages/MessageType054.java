package app.messages;

import app.protocol.Message2;

/** Message 418, made by MessageFactory5(12); its fields are not known, so it reads and writes only its id. */
public final class MessageType054 implements Message2 {
    @Override
    public int getId() {
        return 418;
    }
}
