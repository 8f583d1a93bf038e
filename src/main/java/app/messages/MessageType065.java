package app.messages;

import app.protocol.Message2;

/** Message 529, made by MessageFactory5(1); its fields are not known, so it reads and writes only its id. */
public final class MessageType065 implements Message2 {
    @Override
    public int getId() {
        return 529;
    }
}
