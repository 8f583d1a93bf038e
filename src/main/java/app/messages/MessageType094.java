package app.messages;

import app.protocol.Message2;

/** Message 915, made by MessageFactory3(20); its fields are not known, so it reads and writes only its id. */
public final class MessageType094 implements Message2 {
    @Override
    public int getId() {
        return 915;
    }
}
