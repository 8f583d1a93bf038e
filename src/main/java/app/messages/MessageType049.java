package app.messages;

import app.protocol.Message2;

/** Message 403, made by MessageFactory6(3); its fields are not known, so it reads and writes only its id. */
public final class MessageType049 implements Message2 {
    @Override
    public int getId() {
        return 403;
    }
}
