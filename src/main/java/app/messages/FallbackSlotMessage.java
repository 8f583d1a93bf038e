package app.messages;

import app.protocol.Message2;

/** Message 904, made by MessageFactory2(29); its fields are not known, so it reads and writes only its id. */
public final class FallbackSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 904;
    }
}
