package app.messages;

import app.protocol.Message2;

/** Message 910, made by MessageFactory6(18); its fields are not known, so it reads and writes only its id. */
public final class MessageType090 implements Message2 {
    @Override
    public int getId() {
        return 910;
    }
}
