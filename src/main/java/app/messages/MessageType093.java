package app.messages;

import app.protocol.Message2;

/** Message 913, made by MessageFactory3(17); its fields are not known, so it reads and writes only its id. */
public final class MessageType093 implements Message2 {
    @Override
    public int getId() {
        return 913;
    }
}
