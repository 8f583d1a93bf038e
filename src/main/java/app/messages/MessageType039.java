package app.messages;

import app.protocol.Message2;

/** Message 309, made by MessageFactory7(3); its fields are not known, so it reads and writes only its id. */
public final class MessageType039 implements Message2 {
    @Override
    public int getId() {
        return 309;
    }
}
