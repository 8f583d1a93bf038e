package app.messages;

import app.protocol.Message2;

/** Message 263, made by MessageFactory6(24); its fields are not known, so it reads and writes only its id. */
public final class MessageType013 implements Message2 {
    @Override
    public int getId() {
        return 263;
    }
}
