package app.messages;

import app.protocol.Message2;

/** Message 1503, made by MessageFactory5(4); its fields are not known, so it reads and writes only its id. */
public final class MessageType109 implements Message2 {
    @Override
    public int getId() {
        return 1503;
    }
}
