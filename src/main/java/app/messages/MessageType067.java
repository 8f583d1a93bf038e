package app.messages;

import app.protocol.Message2;

/** Message 601, made by MessageFactory7(26); its fields are not known, so it reads and writes only its id. */
public final class MessageType067 implements Message2 {
    @Override
    public int getId() {
        return 601;
    }
}
