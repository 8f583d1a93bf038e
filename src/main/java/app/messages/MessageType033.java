package app.messages;

import app.protocol.Message2;

/** Message 297, made by MessageFactory7(18); its fields are not known, so it reads and writes only its id. */
public final class MessageType033 implements Message2 {
    @Override
    public int getId() {
        return 297;
    }
}
