package app.messages;

import app.protocol.Message2;

/** Message 1672, made by MessageFactory5(6); its fields are not known, so it reads and writes only its id. */
public final class MessageType115 implements Message2 {
    @Override
    public int getId() {
        return 1672;
    }
}
