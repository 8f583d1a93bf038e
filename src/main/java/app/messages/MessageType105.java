package app.messages;

import app.protocol.Message2;

/** Message 1204, made by MessageFactory4(28); its fields are not known, so it reads and writes only its id. */
public final class MessageType105 implements Message2 {
    @Override
    public int getId() {
        return 1204;
    }
}
