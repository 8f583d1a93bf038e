package app.messages;

import app.protocol.Message2;

/** Message 1301, made by MessageFactory7(9); its fields are not known, so it reads and writes only its id. */
public final class MessageType107 implements Message2 {
    @Override
    public int getId() {
        return 1301;
    }
}
