package app.messages;

import app.protocol.Message2;

/** Message 407, made by MessageFactory2(8); its fields are not known, so it reads and writes only its id. */
public final class NinthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 407;
    }
}
