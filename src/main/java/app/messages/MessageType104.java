package app.messages;

import app.protocol.Message2;

/** Message 1012, made by MessageFactory6(29); its fields are not known, so it reads and writes only its id. */
public final class MessageType104 implements Message2 {
    @Override
    public int getId() {
        return 1012;
    }
}
