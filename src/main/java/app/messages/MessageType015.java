package app.messages;

import app.protocol.Message2;

/** Message 265, made by MessageFactory6(16); its fields are not known, so it reads and writes only its id. */
public final class MessageType015 implements Message2 {
    @Override
    public int getId() {
        return 265;
    }
}
