package app.messages;

import app.protocol.Message2;

/** Message 912, made by MessageFactory3(16); its fields are not known, so it reads and writes only its id. */
public final class MessageType092 implements Message2 {
    @Override
    public int getId() {
        return 912;
    }
}
