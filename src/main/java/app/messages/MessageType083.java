package app.messages;

import app.protocol.Message2;

/** Message 798, made by MessageFactory7(1); its fields are not known, so it reads and writes only its id. */
public final class MessageType083 implements Message2 {
    @Override
    public int getId() {
        return 798;
    }
}
