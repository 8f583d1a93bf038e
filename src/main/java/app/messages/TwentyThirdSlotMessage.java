package app.messages;

import app.protocol.Message2;

/** Message 321, made by MessageFactory2(22); its fields are not known, so it reads and writes only its id. */
public final class TwentyThirdSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 321;
    }
}
