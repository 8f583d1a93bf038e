package app.messages;

import app.protocol.Message2;

/** Message 632, made by MessageFactory2(26); its fields are not known, so it reads and writes only its id. */
public final class TwentySeventhSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 632;
    }
}
