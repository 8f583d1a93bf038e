package app.messages;

import app.protocol.Message2;

/** Message 1009, made by MessageFactory6(27); its fields are not known, so it reads and writes only its id. */
public final class MessageType101 implements Message2 {
    @Override
    public int getId() {
        return 1009;
    }
}
