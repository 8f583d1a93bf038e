package app.messages;

import app.protocol.Message2;

/** Message 1748, made by MessageFactory5(7); its fields are not known, so it reads and writes only its id. */
public final class MessageType114 implements Message2 {
    @Override
    public int getId() {
        return 1748;
    }
}
