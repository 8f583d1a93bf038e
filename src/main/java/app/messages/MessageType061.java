package app.messages;

import app.protocol.Message2;

/** Message 520, made by MessageFactory5(26); its fields are not known, so it reads and writes only its id. */
public final class MessageType061 implements Message2 {
    @Override
    public int getId() {
        return 520;
    }
}
