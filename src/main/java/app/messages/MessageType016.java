package app.messages;

import app.protocol.Message2;

/** Message 963, made by MessageFactory6(15); its fields are not known, so it reads and writes only its id. */
public final class MessageType016 implements Message2 {
    @Override
    public int getId() {
        return 963;
    }
}
