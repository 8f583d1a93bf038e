package app.messages;

import app.protocol.Message2;

/** Message 10011, made by MessageFactory6(28); its fields are not known, so it reads and writes only its id. */
public final class MessageType103 implements Message2 {
    @Override
    public int getId() {
        return 10011;
    }
}
