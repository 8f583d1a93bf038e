package app.messages;

import app.protocol.Message2;

/** Message 404, made by MessageFactory3(0); its fields are not known, so it reads and writes only its id. */
public final class MessageType050 implements Message2 {
    @Override
    public int getId() {
        return 404;
    }
}
