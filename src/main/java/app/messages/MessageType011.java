package app.messages;

import app.protocol.Message2;

/** Message 258, made by MessageFactory5(10); its fields are not known, so it reads and writes only its id. */
public final class MessageType011 implements Message2 {
    @Override
    public int getId() {
        return 258;
    }
}
