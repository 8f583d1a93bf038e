package app.messages;

import app.protocol.Message2;

/** Message 408, made by MessageFactory2(0); its fields are not known, so it reads and writes only its id. */
public final class FirstSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 408;
    }
}
