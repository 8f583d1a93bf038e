package app.messages;

import app.protocol.Message2;

/** Message 524, made by MessageFactory3(9); its fields are not known, so it reads and writes only its id. */
public final class MessageType063 implements Message2 {
    @Override
    public int getId() {
        return 524;
    }
}
