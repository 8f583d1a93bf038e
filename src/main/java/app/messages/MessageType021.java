package app.messages;

import app.protocol.Message2;

/** Message 270, made by MessageFactory3(11); its fields are not known, so it reads and writes only its id. */
public final class MessageType021 implements Message2 {
    @Override
    public int getId() {
        return 270;
    }
}
