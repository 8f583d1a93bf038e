package app.messages;

import app.protocol.Message2;

/** Message 316, made by MessageFactory2(19); its fields are not known, so it reads and writes only its id. */
public final class TwentiethSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 316;
    }
}
