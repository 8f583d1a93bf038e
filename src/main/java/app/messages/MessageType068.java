package app.messages;

import app.protocol.Message2;

/** Message 602, made by MessageFactory6(7); its fields are not known, so it reads and writes only its id. */
public final class MessageType068 implements Message2 {
    @Override
    public int getId() {
        return 602;
    }
}
