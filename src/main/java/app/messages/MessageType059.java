package app.messages;

import app.protocol.Message2;

/** Message 514, made by MessageFactory3(10); its fields are not known, so it reads and writes only its id. */
public final class MessageType059 implements Message2 {
    @Override
    public int getId() {
        return 514;
    }
}
