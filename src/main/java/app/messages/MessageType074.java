package app.messages;

import app.protocol.Message2;

/** Message 630, made by MessageFactory5(25); its fields are not known, so it reads and writes only its id. */
public final class MessageType074 implements Message2 {
    @Override
    public int getId() {
        return 630;
    }
}
