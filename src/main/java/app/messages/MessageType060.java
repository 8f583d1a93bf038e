package app.messages;

import app.protocol.Message2;

/** Message 516, made by MessageFactory6(20); its fields are not known, so it reads and writes only its id. */
public final class MessageType060 implements Message2 {
    @Override
    public int getId() {
        return 516;
    }
}
