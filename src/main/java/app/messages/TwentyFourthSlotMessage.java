package app.messages;

import app.protocol.Message2;

/** Message 272, made by MessageFactory2(23); its fields are not known, so it reads and writes only its id. */
public final class TwentyFourthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 272;
    }
}
