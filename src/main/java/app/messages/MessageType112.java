package app.messages;

import app.protocol.Message2;

/** Message 1505, made by MessageFactory4(14); its fields are not known, so it reads and writes only its id. */
public final class MessageType112 implements Message2 {
    @Override
    public int getId() {
        return 1505;
    }
}
