package app.messages;

import app.protocol.Message2;

/** Message 1280, made by MessageFactory2(5); its fields are not known, so it reads and writes only its id. */
public final class SixthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 1280;
    }
}
