package app.messages;

import app.protocol.Message2;

/** Message 918, made by MessageFactory3(24); its fields are not known, so it reads and writes only its id. */
public final class MessageType096 implements Message2 {
    @Override
    public int getId() {
        return 918;
    }
}
