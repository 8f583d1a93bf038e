package app.messages;

import app.protocol.Message2;

/** Message 319, made by MessageFactory7(15); its fields are not known, so it reads and writes only its id. */
public final class MessageType018 implements Message2 {
    @Override
    public int getId() {
        return 319;
    }
}
