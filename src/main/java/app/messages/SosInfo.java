package app.messages;

import app.protocol.Message2;

/** Message 230, made by MessageFactory3(28); its fields are not known, so it reads and writes only its id. */
public final class SosInfo implements Message2 {
    @Override
    public int getId() {
        return 230;
    }
}
