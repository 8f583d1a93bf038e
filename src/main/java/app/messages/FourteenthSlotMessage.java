package app.messages;

import app.protocol.Message2;

/** Message 215, made by MessageFactory2(13); its fields are not known, so it reads and writes only its id. */
public final class FourteenthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 215;
    }
}
