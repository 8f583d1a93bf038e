package app.messages;

import app.protocol.Message2;

/** Message 307, made by MessageFactory4(21); its fields are not known, so it reads and writes only its id. */
public final class MessageType037 implements Message2 {
    @Override
    public int getId() {
        return 307;
    }
}
