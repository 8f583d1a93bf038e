package app.messages;

import app.protocol.Message2;

/** Message 233, made by MessageFactory4(25); its fields are not known, so it reads and writes only its id. */
public final class EstimateRecord implements Message2 {
    @Override
    public int getId() {
        return 233;
    }
}
