package app.messages;

import app.protocol.Message2;

/** Message 902, made by MessageFactory5(2); its fields are not known, so it reads and writes only its id. */
public final class MessageType085 implements Message2 {
    @Override
    public int getId() {
        return 902;
    }
}
