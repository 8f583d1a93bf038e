package app.messages;

import app.protocol.Message2;

/** Message 417, made by MessageFactory7(7); its fields are not known, so it reads and writes only its id. */
public final class MessageType053 implements Message2 {
    @Override
    public int getId() {
        return 417;
    }
}
