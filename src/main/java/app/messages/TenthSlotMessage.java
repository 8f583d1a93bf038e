package app.messages;

import app.protocol.Message2;

/** Message 237, made by MessageFactory2(9); its fields are not known, so it reads and writes only its id. */
public final class TenthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 237;
    }
}
