package app.messages;

import app.protocol.Message2;

/** Message 523, made by MessageFactory5(21); its fields are not known, so it reads and writes only its id. */
public final class MessageType062 implements Message2 {
    @Override
    public int getId() {
        return 523;
    }
}
