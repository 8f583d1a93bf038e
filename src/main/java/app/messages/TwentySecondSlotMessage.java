package app.messages;

import app.protocol.Message2;

/** Message 318, made by MessageFactory2(21); its fields are not known, so it reads and writes only its id. */
public final class TwentySecondSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 318;
    }
}
