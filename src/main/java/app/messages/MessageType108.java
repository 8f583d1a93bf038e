package app.messages;

import app.protocol.Message2;

/** Message 1502, made by MessageFactory5(3); its fields are not known, so it reads and writes only its id. */
public final class MessageType108 implements Message2 {
    @Override
    public int getId() {
        return 1502;
    }
}
