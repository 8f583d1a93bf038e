package app.messages;

import app.protocol.Message2;

/** Message 1723, made by MessageFactory3(8); its fields are not known, so it reads and writes only its id. */
public final class MessageType003 implements Message2 {
    @Override
    public int getId() {
        return 1723;
    }
}
