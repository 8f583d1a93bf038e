package app.messages;

import app.protocol.Message2;

/** Message 419, made by MessageFactory7(28); its fields are not known, so it reads and writes only its id. */
public final class MessageType048 implements Message2 {
    @Override
    public int getId() {
        return 419;
    }
}
