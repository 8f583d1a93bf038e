package app.messages;

import app.protocol.Message2;

/** Message 654, made by MessageFactory7(8); its fields are not known, so it reads and writes only its id. */
public final class MessageType080 implements Message2 {
    @Override
    public int getId() {
        return 654;
    }
}
