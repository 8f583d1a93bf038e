package app.messages;

import app.protocol.Message2;

/** Message 264, made by MessageFactory6(25); its fields are not known, so it reads and writes only its id. */
public final class MessageType014 implements Message2 {
    @Override
    public int getId() {
        return 264;
    }
}
