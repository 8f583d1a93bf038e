package app.messages;

import app.protocol.Message2;

/** Message 317, made by MessageFactory6(11); its fields are not known, so it reads and writes only its id. */
public final class MessageType045 implements Message2 {
    @Override
    public int getId() {
        return 317;
    }
}
