package app.messages;

import app.protocol.Message2;

/** Message 266, made by MessageFactory7(14); its fields are not known, so it reads and writes only its id. */
public final class MessageType017 implements Message2 {
    @Override
    public int getId() {
        return 266;
    }
}
