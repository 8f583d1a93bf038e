package app.messages;

import app.protocol.Message2;

/** Message 210, made by MessageFactory3(21); its fields are not known, so it reads and writes only its id. */
public final class TripConfig implements Message2 {
    @Override
    public int getId() {
        return 210;
    }
}
