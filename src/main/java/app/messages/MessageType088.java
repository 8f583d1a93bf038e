package app.messages;

import app.protocol.Message2;

/** Message 923, made by MessageFactory4(1); its fields are not known, so it reads and writes only its id. */
public final class MessageType088 implements Message2 {
    @Override
    public int getId() {
        return 923;
    }
}
