package app.messages;

import app.protocol.Message2;

/** Message 797, made by MessageFactory7(2); its fields are not known, so it reads and writes only its id. */
public final class MessageType082 implements Message2 {
    @Override
    public int getId() {
        return 797;
    }
}
