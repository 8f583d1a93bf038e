package app.messages;

import app.protocol.Message2;

/** Message 987, made by MessageFactory6(23); its fields are not known, so it reads and writes only its id. */
public final class MessageType099 implements Message2 {
    @Override
    public int getId() {
        return 987;
    }
}
