package app.messages;

import app.protocol.Message2;

/** Message 603, made by MessageFactory6(8); its fields are not known, so it reads and writes only its id. */
public final class MessageType069 implements Message2 {
    @Override
    public int getId() {
        return 603;
    }
}
