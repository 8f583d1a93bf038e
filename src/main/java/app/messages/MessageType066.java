package app.messages;

import app.protocol.Message2;

/** Message 530, made by MessageFactory4(17); its fields are not known, so it reads and writes only its id. */
public final class MessageType066 implements Message2 {
    @Override
    public int getId() {
        return 530;
    }
}
