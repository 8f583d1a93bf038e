package app.messages;

import app.protocol.Message2;

/** Message 259, made by MessageFactory5(18); its fields are not known, so it reads and writes only its id. */
public final class MessageType002 implements Message2 {
    @Override
    public int getId() {
        return 259;
    }
}
