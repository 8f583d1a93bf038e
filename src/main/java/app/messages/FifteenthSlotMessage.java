package app.messages;

import app.protocol.Message2;

/** Message 320, made by MessageFactory2(14); its fields are not known, so it reads and writes only its id. */
public final class FifteenthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 320;
    }
}
