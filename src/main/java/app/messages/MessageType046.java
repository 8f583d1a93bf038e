package app.messages;

import app.protocol.Message2;

/** Message 330, made by MessageFactory6(12); its fields are not known, so it reads and writes only its id. */
public final class MessageType046 implements Message2 {
    @Override
    public int getId() {
        return 330;
    }
}
