package app.messages;

import app.protocol.Message2;

/** Message 911, made by MessageFactory6(19); its fields are not known, so it reads and writes only its id. */
public final class MessageType091 implements Message2 {
    @Override
    public int getId() {
        return 911;
    }
}
