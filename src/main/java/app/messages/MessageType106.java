package app.messages;

import app.protocol.Message2;

/** Message 1221, made by MessageFactory4(4); its fields are not known, so it reads and writes only its id. */
public final class MessageType106 implements Message2 {
    @Override
    public int getId() {
        return 1221;
    }
}
