package app.messages;

import app.protocol.Message2;

/** Message 291, made by MessageFactory5(24); its fields are not known, so it reads and writes only its id. */
public final class MessageType030 implements Message2 {
    @Override
    public int getId() {
        return 291;
    }
}
