package app.messages;

import app.protocol.Message2;

/** Message 262, made by MessageFactory3(15); its fields are not known, so it reads and writes only its id. */
public final class MessageType012 implements Message2 {
    @Override
    public int getId() {
        return 262;
    }
}
