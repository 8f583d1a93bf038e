package app.messages;

import app.protocol.Message2;

/** Message 286, made by MessageFactory7(5); its fields are not known, so it reads and writes only its id. */
public final class MessageType027 implements Message2 {
    @Override
    public int getId() {
        return 286;
    }
}
