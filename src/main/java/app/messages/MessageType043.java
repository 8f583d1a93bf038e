package app.messages;

import app.protocol.Message2;

/** Message 314, made by MessageFactory5(14); its fields are not known, so it reads and writes only its id. */
public final class MessageType043 implements Message2 {
    @Override
    public int getId() {
        return 314;
    }
}
