package app.messages;

import app.protocol.Message2;

/** Message 955, made by MessageFactory2(3); its fields are not known, so it reads and writes only its id. */
public final class FourthSlotMessage implements Message2 {
    public long firstValue;
    public long secondValue;

    @Override
    public int getId() {
        return 955;
    }
}
