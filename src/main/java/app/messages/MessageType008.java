package app.messages;

import app.protocol.Message2;

/** Message 255, made by MessageFactory7(11); its fields are not known, so it reads and writes only its id. */
public final class MessageType008 implements Message2 {
    @Override
    public int getId() {
        return 255;
    }
}
