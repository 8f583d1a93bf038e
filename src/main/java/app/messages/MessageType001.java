package app.messages;

import app.protocol.Message2;

/** Message 246, made by MessageFactory5(17); its fields are not known, so it reads and writes only its id. */
public final class MessageType001 implements Message2 {
    @Override
    public int getId() {
        return 246;
    }
}
