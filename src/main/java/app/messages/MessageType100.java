package app.messages;

import app.protocol.Message2;

/** Message 990, made by MessageFactory7(16); its fields are not known, so it reads and writes only its id. */
public final class MessageType100 implements Message2 {
    @Override
    public int getId() {
        return 990;
    }
}
