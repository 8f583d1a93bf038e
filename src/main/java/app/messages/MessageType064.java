package app.messages;

import app.protocol.Message2;

/** Message 527, made by MessageFactory6(13); its fields are not known, so it reads and writes only its id. */
public final class MessageType064 implements Message2 {
    @Override
    public int getId() {
        return 527;
    }
}
