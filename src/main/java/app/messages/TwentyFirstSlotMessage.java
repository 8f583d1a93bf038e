package app.messages;

import app.protocol.Message2;

/** Message 273, made by MessageFactory2(20); its fields are not known, so it reads and writes only its id. */
public final class TwentyFirstSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 273;
    }
}
