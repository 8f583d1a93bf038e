package app.messages;

import app.protocol.Message2;

/** Message 313, made by MessageFactory4(24); its fields are not known, so it reads and writes only its id. */
public final class MessageType042 implements Message2 {
    @Override
    public int getId() {
        return 313;
    }
}
