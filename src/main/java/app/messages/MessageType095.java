package app.messages;

import app.protocol.Message2;

/** Message 917, made by MessageFactory3(25); its fields are not known, so it reads and writes only its id. */
public final class MessageType095 implements Message2 {
    @Override
    public int getId() {
        return 917;
    }
}
