package app.messages;

import app.protocol.Message2;

/** Message 312, made by MessageFactory4(3); its fields are not known, so it reads and writes only its id. */
public final class MessageType041 implements Message2 {
    @Override
    public int getId() {
        return 312;
    }
}
