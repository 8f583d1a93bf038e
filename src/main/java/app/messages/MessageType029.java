package app.messages;

import app.protocol.Message2;

/** Message 290, made by MessageFactory5(23); its fields are not known, so it reads and writes only its id. */
public final class MessageType029 implements Message2 {
    @Override
    public int getId() {
        return 290;
    }
}
