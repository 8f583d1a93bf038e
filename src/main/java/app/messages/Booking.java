package app.messages;

import app.protocol.Message2;

/** Message 229, made by MessageFactory4(5); its fields are not known, so it reads and writes only its id. */
public final class Booking implements Message2 {
    @Override
    public int getId() {
        return 229;
    }
}
