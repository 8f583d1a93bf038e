package app.messages;

import app.protocol.Message2;

/** Message 1671, made by MessageFactory5(5); its fields are not known, so it reads and writes only its id. */
public final class MessageType113 implements Message2 {
    @Override
    public int getId() {
        return 1671;
    }
}
