package app.messages;

import app.protocol.Message2;

/** Message 1570, made by MessageFactory5(27); its fields are not known, so it reads and writes only its id. */
public final class MessageType111 implements Message2 {
    @Override
    public int getId() {
        return 1570;
    }
}
