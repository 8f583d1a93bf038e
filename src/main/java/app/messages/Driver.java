package app.messages;

import app.protocol.Message2;

/** Message 235, made by MessageFactory(22); its fields are not known, so it reads and writes only its id. */
public final class Driver implements Message2 {
    @Override
    public int getId() {
        return 235;
    }
}
