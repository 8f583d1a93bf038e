package app.messages;

import app.protocol.Message2;

/** Message 414, made by MessageFactory5(29); its fields are not known, so it reads and writes only its id. */
public final class MessageType052 implements Message2 {
    @Override
    public int getId() {
        return 414;
    }
}
