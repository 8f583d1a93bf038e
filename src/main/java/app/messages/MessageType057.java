package app.messages;

import app.protocol.Message2;

/** Message 505, made by MessageFactory6(2); its fields are not known, so it reads and writes only its id. */
public final class MessageType057 implements Message2 {
    @Override
    public int getId() {
        return 505;
    }
}
