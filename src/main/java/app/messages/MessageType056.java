package app.messages;

import app.protocol.Message2;

/** Message 503, made by MessageFactory6(1); its fields are not known, so it reads and writes only its id. */
public final class MessageType056 implements Message2 {
    @Override
    public int getId() {
        return 503;
    }
}
