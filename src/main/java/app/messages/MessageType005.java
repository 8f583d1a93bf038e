package app.messages;

import app.protocol.Message2;

/** Message 287, made by MessageFactory3(5); its fields are not known, so it reads and writes only its id. */
public final class MessageType005 implements Message2 {
    @Override
    public int getId() {
        return 287;
    }
}
