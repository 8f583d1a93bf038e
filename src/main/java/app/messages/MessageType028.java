package app.messages;

import app.protocol.Message2;

/** Message 289, made by MessageFactory4(6); its fields are not known, so it reads and writes only its id. */
public final class MessageType028 implements Message2 {
    @Override
    public int getId() {
        return 289;
    }
}
