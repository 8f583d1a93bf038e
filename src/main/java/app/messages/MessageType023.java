package app.messages;

import app.protocol.Message2;

/** Message 279, made by MessageFactory7(12); its fields are not known, so it reads and writes only its id. */
public final class MessageType023 implements Message2 {
    @Override
    public int getId() {
        return 279;
    }
}
