package app.messages;

import app.protocol.Message2;

/** Message 409, made by MessageFactory2(6); its fields are not known, so it reads and writes only its id. */
public final class SeventhSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 409;
    }
}
