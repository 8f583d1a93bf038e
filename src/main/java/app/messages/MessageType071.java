package app.messages;

import app.protocol.Message2;

/** Message 611, made by MessageFactory7(24); its fields are not known, so it reads and writes only its id. */
public final class MessageType071 implements Message2 {
    @Override
    public int getId() {
        return 611;
    }
}
