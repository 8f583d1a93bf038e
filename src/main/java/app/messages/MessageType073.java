package app.messages;

import app.protocol.Message2;

/** Message 616, made by MessageFactory7(21); its fields are not known, so it reads and writes only its id. */
public final class MessageType073 implements Message2 {
    @Override
    public int getId() {
        return 616;
    }
}
