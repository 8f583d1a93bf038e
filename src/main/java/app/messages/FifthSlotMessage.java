package app.messages;

import app.protocol.Message2;

/** Message 1279, made by MessageFactory2(4); its fields are not known, so it reads and writes only its id. */
public final class FifthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 1279;
    }
}
