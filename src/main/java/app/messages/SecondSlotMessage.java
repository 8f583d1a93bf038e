package app.messages;

import app.protocol.Message2;

/** Message 284, made by MessageFactory2(1); its fields are not known, so it reads and writes only its id. */
public final class SecondSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 284;
    }
}
