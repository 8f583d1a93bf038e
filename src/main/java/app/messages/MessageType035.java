package app.messages;

import app.protocol.Message2;

/** Message 299, made by MessageFactory7(4); its fields are not known, so it reads and writes only its id. */
public final class MessageType035 implements Message2 {
    @Override
    public int getId() {
        return 299;
    }
}
