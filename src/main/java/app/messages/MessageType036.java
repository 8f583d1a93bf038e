package app.messages;

import app.protocol.Message2;

/** Message 304, made by MessageFactory6(4); its fields are not known, so it reads and writes only its id. */
public final class MessageType036 implements Message2 {
    @Override
    public int getId() {
        return 304;
    }
}
