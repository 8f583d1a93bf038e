package app.messages;

import app.protocol.Message2;

/** Message 965, made by MessageFactory6(22); its fields are not known, so it reads and writes only its id. */
public final class MessageType098 implements Message2 {
    @Override
    public int getId() {
        return 965;
    }
}
