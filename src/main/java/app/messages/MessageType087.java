package app.messages;

import app.protocol.Message2;

/** Message 922, made by MessageFactory5(22); its fields are not known, so it reads and writes only its id. */
public final class MessageType087 implements Message2 {
    @Override
    public int getId() {
        return 922;
    }
}
