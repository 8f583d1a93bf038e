package app.messages;

import app.protocol.Message2;

/** Message 410, made by MessageFactory2(7); its fields are not known, so it reads and writes only its id. */
public final class EighthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 410;
    }
}
