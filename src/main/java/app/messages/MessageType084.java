package app.messages;

import app.protocol.Message2;

/** Message 901, made by MessageFactory3(27); its fields are not known, so it reads and writes only its id. */
public final class MessageType084 implements Message2 {
    @Override
    public int getId() {
        return 901;
    }
}
