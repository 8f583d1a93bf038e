package app.messages;

import app.protocol.Message2;

/** Message 615, made by MessageFactory7(22); its fields are not known, so it reads and writes only its id. */
public final class MessageType072 implements Message2 {
    @Override
    public int getId() {
        return 615;
    }
}
