package app.messages;

import app.protocol.Message2;

/** Message 501, made by MessageFactory6(0); its fields are not known, so it reads and writes only its id. */
public final class MessageType055 implements Message2 {
    @Override
    public int getId() {
        return 501;
    }
}
