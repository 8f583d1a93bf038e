package app.messages;

import app.protocol.Message2;

/** Message 1724, made by MessageFactory4(27); its fields are not known, so it reads and writes only its id. */
public final class MessageType004 implements Message2 {
    @Override
    public int getId() {
        return 1724;
    }
}
