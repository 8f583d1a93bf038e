package app.messages;

import app.protocol.Message2;

/** Message 252, made by MessageFactory3(6); its fields are not known, so it reads and writes only its id. */
public final class MessageType006 implements Message2 {
    @Override
    public int getId() {
        return 252;
    }
}
