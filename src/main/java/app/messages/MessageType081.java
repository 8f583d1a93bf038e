package app.messages;

import app.protocol.Message2;

/** Message 655, made by MessageFactory4(26); its fields are not known, so it reads and writes only its id. */
public final class MessageType081 implements Message2 {
    @Override
    public int getId() {
        return 655;
    }
}
