package app.messages;

import app.protocol.Message2;

/** Message 282, made by MessageFactory5(13); its fields are not known, so it reads and writes only its id. */
public final class MessageType025 implements Message2 {
    @Override
    public int getId() {
        return 282;
    }
}
