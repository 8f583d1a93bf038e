package app.messages;

import app.protocol.Message2;

/** Message 903, made by MessageFactory2(28); its fields are not known, so it reads and writes only its id. */
public final class TwentyNinthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 903;
    }
}
