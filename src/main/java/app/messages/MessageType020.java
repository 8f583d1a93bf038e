package app.messages;

import app.protocol.Message2;

/** Message 269, made by MessageFactory3(26); its fields are not known, so it reads and writes only its id. */
public final class MessageType020 implements Message2 {
    @Override
    public int getId() {
        return 269;
    }
}
