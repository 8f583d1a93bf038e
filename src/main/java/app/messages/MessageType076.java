package app.messages;

import app.protocol.Message2;

/** Message 648, made by MessageFactory3(4); its fields are not known, so it reads and writes only its id. */
public final class MessageType076 implements Message2 {
    @Override
    public int getId() {
        return 648;
    }
}
