package app.messages;

import app.protocol.Message2;

/** Message 257, made by MessageFactory5(11); its fields are not known, so it reads and writes only its id. */
public final class MessageType010 implements Message2 {
    @Override
    public int getId() {
        return 257;
    }
}
