package app.messages;

import app.protocol.Message2;

/** Message 217, made by MessageFactory2(18); its fields are not known, so it reads and writes only its id. */
public final class NineteenthSlotMessage implements Message2 {
    @Override
    public int getId() {
        return 217;
    }
}
