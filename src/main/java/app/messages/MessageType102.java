package app.messages;

import app.protocol.Message2;

/** Message 1010, made by MessageFactory6(26); its fields are not known, so it reads and writes only its id. */
public final class MessageType102 implements Message2 {
    @Override
    public int getId() {
        return 1010;
    }
}
