package app.messages;

import app.protocol.Message2;

/** Message 402, made by MessageFactory7(27); its fields are not known, so it reads and writes only its id. */
public final class MessageType047 implements Message2 {
    @Override
    public int getId() {
        return 402;
    }
}
