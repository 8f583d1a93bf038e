package app.messages;

import app.protocol.Message2;

/** Message 1678, made by MessageFactory5(9); its fields are not known, so it reads and writes only its id. */
public final class MessageType116 implements Message2 {
    @Override
    public int getId() {
        return 1678;
    }
}
