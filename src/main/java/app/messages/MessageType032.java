package app.messages;

import app.protocol.Message2;

/** Message 294, made by MessageFactory4(16); its fields are not known, so it reads and writes only its id. */
public final class MessageType032 implements Message2 {
    @Override
    public int getId() {
        return 294;
    }
}
