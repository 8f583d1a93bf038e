package app.messages;

import app.protocol.Message2;

/** Message 652, made by MessageFactory5(0); its fields are not known, so it reads and writes only its id. */
public final class MessageType078 implements Message2 {
    @Override
    public int getId() {
        return 652;
    }
}
