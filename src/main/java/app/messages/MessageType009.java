package app.messages;

import app.protocol.Message2;

/** Message 256, made by MessageFactory7(20); its fields are not known, so it reads and writes only its id. */
public final class MessageType009 implements Message2 {
    @Override
    public int getId() {
        return 256;
    }
}
