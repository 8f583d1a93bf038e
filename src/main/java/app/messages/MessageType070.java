package app.messages;

import app.protocol.Message2;

/** Message 606, made by MessageFactory3(1); its fields are not known, so it reads and writes only its id. */
public final class MessageType070 implements Message2 {
    @Override
    public int getId() {
        return 606;
    }
}
