package app.messages;

import app.protocol.Message2;

/** Message 238, made by MessageFactory2(25); its fields are not known, so it reads and writes only its id. */
public final class TwentySixthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 238;
    }
}
