package app.messages;

import app.protocol.Message2;

/** Message 221, made by MessageFactory4(9); its fields are not known, so it reads and writes only its id. */
public final class Itinerary implements Message2 {
    @Override
    public int getId() {
        return 221;
    }
}
