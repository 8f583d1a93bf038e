package app.messages;

import app.protocol.Message2;

/** Message 315, made by MessageFactory7(6); its fields are not known, so it reads and writes only its id. */
public final class MessageType044 implements Message2 {
    @Override
    public int getId() {
        return 315;
    }
}
