package app.messages;

import app.protocol.Message2;

/** Message 921, made by MessageFactory4(0); its fields are not known, so it reads and writes only its id. */
public final class MessageType086 implements Message2 {
    @Override
    public int getId() {
        return 921;
    }
}
