package app.messages;

import app.protocol.Message2;

/** Message 280, made by MessageFactory7(13); its fields are not known, so it reads and writes only its id. */
public final class MessageType024 implements Message2 {
    @Override
    public int getId() {
        return 280;
    }
}
