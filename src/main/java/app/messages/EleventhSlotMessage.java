package app.messages;

import app.protocol.Message2;

/** Message 511, made by MessageFactory2(10); its fields are not known, so it reads and writes only its id. */
public final class EleventhSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 511;
    }
}
