package app.messages;

import app.protocol.Message2;

/** Message 411, made by MessageFactory7(23); its fields are not known, so it reads and writes only its id. */
public final class MessageType051 implements Message2 {
    @Override
    public int getId() {
        return 411;
    }
}
