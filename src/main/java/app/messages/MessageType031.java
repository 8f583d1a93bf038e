package app.messages;

import app.protocol.Message2;

/** Message 293, made by MessageFactory4(13); its fields are not known, so it reads and writes only its id. */
public final class MessageType031 implements Message2 {
    @Override
    public int getId() {
        return 293;
    }
}
