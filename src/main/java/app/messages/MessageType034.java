package app.messages;

import app.protocol.Message2;

/** Message 298, made by MessageFactory7(19); its fields are not known, so it reads and writes only its id. */
public final class MessageType034 implements Message2 {
    @Override
    public int getId() {
        return 298;
    }
}
