package app.messages;

import app.protocol.Message2;

/** Message 283, made by MessageFactory4(23); its fields are not known, so it reads and writes only its id. */
public final class MessageType026 implements Message2 {
    @Override
    public int getId() {
        return 283;
    }
}
