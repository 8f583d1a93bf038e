package app.messages;

import app.protocol.Message2;

/** Message 649, made by MessageFactory3(2); its fields are not known, so it reads and writes only its id. */
public final class MessageType077 implements Message2 {
    @Override
    public int getId() {
        return 649;
    }
}
