package app.messages;

import app.protocol.Message2;

/** Message 308, made by MessageFactory4(22); its fields are not known, so it reads and writes only its id. */
public final class MessageType038 implements Message2 {
    @Override
    public int getId() {
        return 308;
    }
}
