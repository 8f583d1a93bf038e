package app.messages;

import app.protocol.Message2;

/** Message 510, made by MessageFactory3(13); its fields are not known, so it reads and writes only its id. */
public final class MessageType058 implements Message2 {
    @Override
    public int getId() {
        return 510;
    }
}
