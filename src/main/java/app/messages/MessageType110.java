package app.messages;

import app.protocol.Message2;

/** Message 1504, made by MessageFactory5(8); its fields are not known, so it reads and writes only its id. */
public final class MessageType110 implements Message2 {
    @Override
    public int getId() {
        return 1504;
    }
}
