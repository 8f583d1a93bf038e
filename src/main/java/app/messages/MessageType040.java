package app.messages;

import app.protocol.Message2;

/** Message 311, made by MessageFactory4(2); its fields are not known, so it reads and writes only its id. */
public final class MessageType040 implements Message2 {
    @Override
    public int getId() {
        return 311;
    }
}
