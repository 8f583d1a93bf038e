package app.messages;

import app.protocol.Message2;

/** Message 647, made by MessageFactory3(3); its fields are not known, so it reads and writes only its id. */
public final class MessageType075 implements Message2 {
    @Override
    public int getId() {
        return 647;
    }
}
