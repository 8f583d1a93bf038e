package app.messages;

import app.protocol.Message2;

/** Message 653, made by MessageFactory3(14); its fields are not known, so it reads and writes only its id. */
public final class MessageType079 implements Message2 {
    @Override
    public int getId() {
        return 653;
    }
}
