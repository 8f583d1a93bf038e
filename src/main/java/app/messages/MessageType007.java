package app.messages;

import app.protocol.Message2;

/** Message 907, made by MessageFactory7(17); its fields are not known, so it reads and writes only its id. */
public final class MessageType007 implements Message2 {
    @Override
    public int getId() {
        return 907;
    }
}
