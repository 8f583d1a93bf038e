package app.messages;

import app.protocol.Message2;

/** Message 236, made by MessageFactory2(2); its fields are not known, so it reads and writes only its id. */
public final class OrderHolder implements Message2 {
    @Override
    public int getId() {
        return 236;
    }
}
