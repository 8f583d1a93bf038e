package app.messages;

import app.protocol.Message2;

/** Message 274, made by MessageFactory2(24); its fields are not known, so it reads and writes only its id. */
public final class TwentyFifthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 274;
    }
}
